package app.blur;

import app.base2.TextProvider;

public final class FormattedMessage implements TextProvider {

    public final Object[] args;
    public final String format;

    public FormattedMessage(String s, Object[] args) {
        this.args = args;
        this.format = s;
    }

    @Override
    public String getText() {
        return format;
    }
}
