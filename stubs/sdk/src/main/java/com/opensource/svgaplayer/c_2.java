// Stand-in for SVGAPlayer's parser com.opensource.svgaplayer.SVGAParser, under the name the callers
// use (SVGAPlayer's parser and renderer are not rebuilt here): a = the context it decodes with,
// e = the executor decode jobs (xy.j_2) run on, b_2 = the parse completion.
package com.opensource.svgaplayer;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xy.p_2;

public class c_2 {
    public static final ExecutorService e = Executors.newCachedThreadPool();

    public Context a;

    public c_2(Context context) {
        this.a = context != null ? context.getApplicationContext() : null;
    }

    public interface b_2 {
        void a(p_2 videoItem);

        void onError();
    }
}
