/*
 * Abstract view-scope component that joins the view-level injection interfaces, Releasable, and
 * Hilt's view-component builder entry point.
 */
package app.base;

import app.live.room2.v_2;

import app.startup.a1_2;

public abstract class ViewComponent implements v_2, Releasable, a1_2, sd.d_2, wf.b_2, xo.a_2, vp.c_2, iq.b_2, nq.b_2, e00.a_2.a_3,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
