/*
 * A plain mutable record of public int fields with no methods; every field starts at zero, and any
 * code holding the same instance reads and writes the same words.
 */
package unnamed;

/** State words of a block mixing routine. */
public class BlockMixState {
    public int A0, A1, B, B0, B1, C, C0, C1, D, D0, D1, E, E0, E1, F, F0, F1, G, G0, G1, H, H0, H1, I, I0, I1, J, J0, J1, K, K1, L, L0, L1, M, M0, M1, N, N0, N1, O, O0, O1, P, P0, P1, Q, Q0, Q1, R, R0, R1, S, S0, S1, T, T0, T1, U, U0, U1, V, V0, V1, W, W0, X, X0, Y, Y0, Y1, Z, Z0, Z1, a, a0, a1, a2, b, b0, b2, c, c0, c1, c2, d, d0, d1, d2, e, e0, e1, e2, f, f0, f1, f2, g, g0, g1, g2, h, h0, h1, h2, i, i0, i1, i2, j, j0, j1, j2, k, k0, k1, l, l0, l1, m, m0, m1, n, n0, n1, o, o0, o1, p, p0, p1, q, q0, q1, r, r0, r1, s, s0, s1, t, t0, t1, u, u0, u1, v, v0, v1, w, w0, w1, x0, x1, y, y0, y1, z, z0, z1;
}
