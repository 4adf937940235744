package app.attrs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.theming.FontAttributeHandler;

/**
 * The attributes CalligraphyInflater records for the skin (the texts the skin package may hold)
 * and the handlers it made, applied again when the skin changes.
 */
public final class AttributeWhitelist {
    public final List<String> attributes = Arrays.asList("text", "hint");
    public final List<FontAttributeHandler> handlers;

    public AttributeWhitelist(int capacity) {
        handlers = new ArrayList<>(capacity);
    }
}
