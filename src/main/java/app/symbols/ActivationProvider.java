package app.symbols;

/**
 * The device's activation identifiers (app.activation2.ActivationDataReader): the did the public
 * parameters of every request carry, and the other ids and channels of the install.
 */
public interface ActivationProvider {
    String getSid();

    String getEntertainChannel();

    String getEntertainSubChannel();

    String getDid();

    String getGaid();

    String getAid();

    String getRegion();

    String getAbSlot();
}
