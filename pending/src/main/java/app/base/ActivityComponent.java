package app.base;

import wallet.ui.f1_2;
import wallet.ui.m1_2;

import app.avatar.j0_2;
import app.avatar.o0_2;
import app.avatar.p1_2;
import app.avatar.u2_2;
import app.avatar.v2_2;
import app.avatar.y_2;

import app.login.ui.g0_2;

import app.onboarding.t_2;

import app.relation.r0_2;

import app.ui4.u_2;

/**
 * Gathers every activity-scope injection interface. ActivityComponentImpl must override each of
 * their methods, including empty ones.
 */
public abstract class ActivityComponent implements rc.d_2, rc.s_2, sc.b_2, vd.l_2, wd.c_2, ne.r_2, ne.s_2, y_2, j0_2, o0_2, p1_2,
      u2_2, v2_2, pe.h_2, r0_2, se.c_2, xe.h_2, ef.b_2, xf.s_2, f1_2, m1_2, ss.a_2, ss.m_2, oq.b_2, pq.f_2, qq.d_2,
      rq.d_2, my.o_2, oy.o_2, g0_2, t_2, u_2, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
