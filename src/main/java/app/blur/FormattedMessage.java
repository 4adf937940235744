package app.blur;

public final class FormattedMessage {

    public final Object[] args;
    public final String format;

    public FormattedMessage(String s, Object[] args) {
        this.args = args;
        this.format = s;
    }

    public String getText() {
        return format;
    }
}
