package im;

/** An IM module's configuration, the type BaseImManager holds as its client (RongCloudConfigImpl is one). */
public interface ImModuleBase {
}
