package app.blur;

/** A Compose page as the page listeners see it (ObserverRegistrar): [format] is its page name. */
public final class FormattedMessage implements app.base2.ScreenNameProvider {

    public final Object[] args;
    public final String format;

    public FormattedMessage(String s, Object[] args) {
        this.args = args;
        this.format = s;
    }

    public String getText() {
        return format;
    }

    @Override
    public String getScreenName() {
        return format;
    }
}
