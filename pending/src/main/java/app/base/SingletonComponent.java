package app.base;

import app.debug.x1_2;

import app.privilege.ui.b0_2;
import app.privilege.ui.u_2;

import com.live.darling.design.dialog.g0_2;

import app.discover.s0_2;

import app.avatar.c2_2;

import app.relation.b1_2;
import app.relation.n1_2;
import app.relation.p0_2;

import app.chatlist.x_2;

import app.room.ui4.d4_2;
import app.room.ui4.h0_2;
import app.room.ui4.h5_2;
import app.room.ui4.k2_2;
import app.room.ui4.k6_2;
import app.room.ui4.m7_2;
import app.room.ui4.q3_2;
import app.room.ui4.v4_2;
import app.room.ui4.v5_2;
import app.room.ui4.y2_2;
import app.room.ui4.y6_2;

import app.room.mine.j0_2;
import app.room.mine.w_2;

import app.game.casual.f0_2;

import app.home.k0_2;

import app.room.ui5.o0_2;

import call.ui.h1_2;
import call.ui.i0_2;
import call.ui.i2_2;
import call.ui.m1_2;

import share.t_2;

import app.live.gift.n0_2;
import app.live.gift.z_2;

/**
 * Aggregates application-wide injection interfaces. Several short names (u_2, g0_2, j0_2, m1_2,
 * o0_2, t_2) exist in more than one package, and only the imports above decide which is meant.
 */
public abstract class SingletonComponent implements rc.f_2, rc.k_2, uc.l_2, h0_2, k2_2, y2_2, q3_2, d4_2, v4_2, h5_2, v5_2, k6_2, y6_2,
      m7_2, vc.h_2, f0_2, wc.l_2, wc.p_2, wc.s_2, wc.h0_2, o0_2, yc.f_2, zc.e_2, zc.g_2, z_2, n0_2, bd.h_2, cd.j_2,
      k0_2, wd.h_2, ce.d_2, u_2, b0_2, ee.l_2, ee.o_2, ee.h0_2, s0_2, je.d_2, le.b0_2, me.j_2, c2_2, re.m_2, p0_2,
      b1_2, n1_2, ue.s_2, w_2, ue.b0_2, ue.f0_2, j0_2, ue.s0_2, af.i_2, af.l_2, x1_2, ef.l_2, xf.k_2, xf.m_2, xf.b0_2,
      i0_2, h1_2, m1_2, i2_2, zf.b_2, zf.d_2, zf.o_2, bh.s_2, eh.w_2, lh.b0_2, lh.h0_2, ls.w_2, ls.j0_2, ls.h1_2,
      ss.l_2, x_2, ss.o0_2, g0_2, yq.e_2, yq.o_2, t_2, py.r_2, sy.h_2, sy.m_2, sy.o_2, sy.q_2, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {}
