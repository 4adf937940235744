package app.blur;

import app.compose.util.Composer;

import core.EventBuilder;

public interface LayoutCallback {
    void onItemLaidOut(EventBuilder layoutResult, int key, int x, Composer composer, int y);
}
