/*
 * Holds a fixed table of named int values and int arrays, with no methods and nothing that changes
 * once the class is set up. Every member is public, static and final, so other code reads the
 * values straight through the class name. The int constants are small numbers from 0 to 123. They
 * fall into runs that count up by one with occasional gaps, and many values are shared by several
 * names. The arrays hold large values in rising order, and several long arrays repeat much of each
 * other's content at shifted positions, so adding or removing one entry moves every later entry.
 */
package androidx.constraintlayout.widget;

/**
 * Abstract and holding only static members, so it is used through its name and cannot be created
 * with new; with no declared constructor, the default one can serve only a subclass.
 */
public abstract class R$styleable
{
    /**
     * Each int below is a constant variable, so code that reads one gets the value copied in when
     * that code is compiled, and a changed value reaches a caller only after the caller is
     * recompiled. Reading such a constant does not initialize this class; only touching an array
     * field does. Values repeat across names: A, B1 and n3 are all 85, so two of them used as case
     * labels in one switch would be rejected as duplicates.
     */
    public static final int A = 85;
    public static final int A0 = 26;
    public static final int A1 = 84;
    public static final int A2 = 22;
    public static final int A3 = 101;
    public static final int A4 = 24;
    public static final int A5 = 7;
    public static final int B = 86;
    public static final int B0 = 27;
    public static final int B1 = 85;
    public static final int B2 = 23;
    public static final int B3 = 102;
    public static final int B4 = 25;
    public static final int B5 = 8;
    public static final int C = 87;
    public static final int C0 = 34;
    public static final int C1 = 86;
    public static final int C2 = 24;
    public static final int C3 = 103;
    public static final int C4 = 26;
    public static final int C5 = 9;
    public static final int D = 88;
    public static final int D0 = 35;
    public static final int D1 = 87;
    public static final int D2 = 25;
    public static final int D3 = 104;
    public static final int D4 = 27;
    public static final int E = 89;
    public static final int E0 = 36;
    public static final int E1 = 88;
    public static final int E2 = 26;
    public static final int E3 = 105;
    public static final int E4 = 28;
    public static final int F = 90;
    public static final int F0 = 37;
    public static final int F1 = 89;
    public static final int F2 = 28;
    public static final int F3 = 106;
    public static final int F4 = 29;
    public static final int G = 91;
    public static final int G0 = 38;
    public static final int G1 = 90;
    public static final int G2 = 29;
    public static final int G3 = 107;
    public static final int G4 = 30;
    public static final int H = 92;
    public static final int H0 = 39;
    public static final int H1 = 91;
    public static final int H2 = 30;
    public static final int H4 = 31;
    public static final int I = 93;
    public static final int I0 = 40;
    public static final int I1 = 92;
    public static final int I2 = 31;
    public static final int I4 = 32;
    public static final int J = 94;
    public static final int J0 = 41;
    public static final int J1 = 93;
    public static final int J2 = 32;
    /**
     * J3 to T3 count 0 to 10 without gaps, eleven values, the same count as the entries of for_
     * and of U3 below; J3 shares 0 with many names, such as i2, l0 and f4.
     */
    public static final int J3 = 0;
    public static final int J4 = 33;
    public static final int K = 95;
    public static final int K0 = 42;
    public static final int K1 = 94;
    public static final int K2 = 33;
    public static final int K3 = 1;
    public static final int K4 = 34;
    public static final int L = 96;
    public static final int L0 = 43;
    public static final int L1 = 95;
    public static final int L2 = 34;
    public static final int L3 = 2;
    public static final int L4 = 37;
    public static final int M = 97;
    public static final int M0 = 44;
    public static final int M1 = 96;
    public static final int M2 = 54;
    public static final int M3 = 3;
    public static final int M4 = 38;
    /**
     * M5, N5, O5 and P5 are 0, 1, 3 and 4; no name in this run holds 2, so the run is not a plain
     * count of its members.
     */
    public static final int M5 = 0;
    public static final int N = 98;
    public static final int N0 = 45;
    public static final int N1 = 97;
    public static final int N2 = 55;
    public static final int N3 = 4;
    public static final int N4 = 39;
    public static final int N5 = 1;
    public static final int O = 99;
    public static final int O0 = 46;
    public static final int O1 = 98;
    public static final int O2 = 56;
    public static final int O3 = 5;
    public static final int O4 = 40;
    public static final int O5 = 3;
    public static final int P = 100;
    public static final int P0 = 47;
    public static final int P1 = 99;
    public static final int P2 = 57;
    public static final int P3 = 6;
    public static final int P4 = 41;
    public static final int P5 = 4;
    public static final int Q = 101;
    public static final int Q0 = 48;
    public static final int Q1 = 100;
    public static final int Q2 = 58;
    public static final int Q3 = 7;
    public static final int Q4 = 42;
    public static final int R = 102;
    public static final int R0 = 49;
    public static final int R1 = 101;
    public static final int R2 = 59;
    public static final int R3 = 8;
    public static final int R4 = 43;
    public static final int R5 = 0;
    public static final int S = 104;
    public static final int S0 = 50;
    public static final int S1 = 102;
    public static final int S2 = 60;
    public static final int S3 = 9;
    public static final int S4 = 44;
    public static final int S5 = 1;
    public static final int T = 105;
    public static final int T0 = 51;
    public static final int T1 = 103;
    public static final int T2 = 64;
    public static final int T3 = 10;
    public static final int T4 = 45;
    public static final int U = 106;
    public static final int U0 = 52;
    public static final int U1 = 104;
    public static final int U2 = 65;
    public static final int U4 = 46;
    public static final int V = 107;
    public static final int V0 = 53;
    public static final int V1 = 105;
    public static final int V2 = 66;
    public static final int V4 = 47;
    public static final int W = 108;
    public static final int W0 = 54;
    public static final int W1 = 106;
    public static final int W2 = 67;
    public static final int W4 = 48;
    /**
     * W5 to Z5 hold 0 to 3, and the count carries on through lowercase a6 to h6 up to 11, a run of
     * twelve values.
     */
    public static final int W5 = 0;
    public static final int X = 109;
    public static final int X0 = 55;
    public static final int X1 = 107;
    public static final int X2 = 68;
    public static final int X4 = 49;
    public static final int X5 = 1;
    /**
     * Y at 111 and Z at 112 end the uppercase chain after X at 109; 110 belongs to a2, and 103,
     * skipped between R and S, belongs to C3 and T1.
     */
    public static final int Y = 111;
    public static final int Y0 = 56;
    public static final int Y1 = 108;
    public static final int Y2 = 69;
    public static final int Y4 = 50;
    public static final int Y5 = 2;
    public static final int Z = 112;
    public static final int Z0 = 57;
    public static final int Z1 = 109;
    public static final int Z2 = 70;
    public static final int Z4 = 51;
    public static final int Z5 = 3;
    /**
     * Lowercase single-letter names a to z take 59 to 84 with no gaps and end just before A at 85;
     * a also shares 59 with b1 and g5.
     */
    public static final int a = 59;
    public static final int a0 = 113;
    public static final int a1 = 58;
    public static final int a2 = 110;
    public static final int a3 = 71;
    public static final int a5 = 52;
    public static final int a6 = 4;
    /**
     * The names ending in an underscore cover 0 to 8, 13 to 26, 28 to 33, 35, and 54 to 58, and no
     * two of them share a value, so they would not clash with each other as switch labels.
     */
    public static final int abstract_ = 30;
    public static final int b = 60;
    public static final int b0 = 114;
    public static final int b1 = 59;
    public static final int b2 = 111;
    public static final int b3 = 72;
    public static final int b5 = 53;
    public static final int b6 = 5;
    public static final int break_ = 5;
    public static final int c = 61;
    public static final int c0 = 116;
    public static final int c1 = 60;
    public static final int c2 = 112;
    public static final int c3 = 73;
    public static final int c5 = 54;
    public static final int c6 = 6;
    public static final int case_ = 1;
    public static final int catch_ = 6;
    public static final int class_ = 7;
    public static final int const_ = 8;
    public static final int continue_ = 31;
    public static final int d = 62;
    public static final int d0 = 117;
    public static final int d1 = 61;
    public static final int d2 = 113;
    public static final int d3 = 74;
    public static final int d5 = 55;
    public static final int d6 = 7;
    public static final int default_ = 24;
    public static final int e = 63;
    public static final int e0 = 118;
    public static final int e1 = 62;
    public static final int e2 = 114;
    public static final int e3 = 75;
    public static final int e5 = 56;
    public static final int e6 = 8;
    public static final int else_ = 2;
    public static final int extends_ = 25;
    public static final int f = 64;
    public static final int f0 = 119;
    public static final int f1 = 63;
    public static final int f3 = 76;
    /**
     * f4 to s4 count 0 to 13, then t4 jumps to 15, leaving 14 out, and y4 jumps from x4's 19 to
     * 22; the run goes on through K4 at 34 and L4 at 37.
     */
    public static final int f4 = 0;
    public static final int f5 = 58;
    public static final int f6 = 9;
    public static final int final_ = 13;
    public static final int finally_ = 26;
    public static final int g = 65;
    public static final int g0 = 120;
    public static final int g1 = 64;
    public static final int g3 = 77;
    public static final int g4 = 1;
    public static final int g5 = 59;
    public static final int g6 = 10;
    public static final int goto_ = 3;
    public static final int h = 66;
    public static final int h0 = 121;
    public static final int h1 = 65;
    public static final int h3 = 78;
    public static final int h4 = 2;
    public static final int h5 = 60;
    public static final int h6 = 11;
    public static final int i = 67;
    public static final int i0 = 122;
    public static final int i1 = 66;
    /**
     * i2 to q2 take 0 to 8, r2 jumps to 13, and the run climbs to L2 at 34 with 27 skipped between
     * E2 and F2; M2 then leaps to 54.
     */
    public static final int i2 = 0;
    public static final int i3 = 79;
    public static final int i4 = 3;
    public static final int i5 = 61;
    public static final int implements__2 = 56;
    public static final int import_ = 17;
    public static final int instanceof__2 = 57;
    public static final int interface__2 = 35;
    public static final int j = 68;
    public static final int j0 = 123;
    public static final int j1 = 67;
    public static final int j2 = 1;
    public static final int j3 = 80;
    public static final int j4 = 4;
    public static final int j5 = 62;
    public static final int k = 69;
    public static final int k1 = 68;
    public static final int k2 = 2;
    public static final int k3 = 81;
    public static final int k4 = 5;
    /**
     * k5 skips from j5's 62 to 64, and q5 later skips to 71, continuing the count that began at
     * f4.
     */
    public static final int k5 = 64;
    public static final int k6 = 0;
    public static final int l = 70;
    /**
     * l0 to r0 count 0 to 6, then s0 jumps to 14 and rises one per name to x0 at 19, before y0
     * skips to 22 and z0 to 25.
     */
    public static final int l0 = 0;
    public static final int l1 = 69;
    public static final int l2 = 3;
    public static final int l3 = 82;
    public static final int l4 = 6;
    public static final int l5 = 65;
    public static final int l6 = 1;
    public static final int m = 71;
    public static final int m0 = 1;
    public static final int m1 = 70;
    public static final int m2 = 4;
    /**
     * m3 is 83, but n3 and o3 skip to 85 and 87, so n3 shares 85 with A and B1.
     */
    public static final int m3 = 83;
    public static final int m4 = 7;
    public static final int m5 = 66;
    public static final int m6 = 2;
    public static final int n = 72;
    public static final int n0 = 2;
    public static final int n1 = 71;
    public static final int n2 = 5;
    public static final int n3 = 85;
    public static final int n4 = 8;
    public static final int n5 = 67;
    public static final int n6 = 3;
    public static final int native_ = 18;
    public static final int o = 73;
    public static final int o0 = 3;
    public static final int o1 = 72;
    public static final int o2 = 6;
    public static final int o3 = 87;
    public static final int o4 = 9;
    public static final int o5 = 68;
    public static final int o6 = 4;
    public static final int p = 74;
    public static final int p0 = 4;
    public static final int p1 = 73;
    public static final int p2 = 7;
    public static final int p3 = 88;
    public static final int p4 = 10;
    public static final int p5 = 69;
    public static final int package_ = 28;
    public static final int private_ = 29;
    public static final int protected__2 = 54;
    public static final int public_ = 19;
    public static final int q = 75;
    public static final int q0 = 5;
    public static final int q1 = 74;
    public static final int q2 = 8;
    public static final int q3 = 89;
    public static final int q4 = 11;
    public static final int q5 = 71;
    public static final int r = 76;
    public static final int r0 = 6;
    public static final int r1 = 75;
    public static final int r2 = 13;
    public static final int r3 = 90;
    public static final int r4 = 12;
    public static final int return_ = 20;
    public static final int s = 77;
    public static final int s0 = 14;
    public static final int s1 = 76;
    public static final int s2 = 14;
    public static final int s3 = 91;
    public static final int s4 = 13;
    public static final int static_ = 21;
    public static final int strictfp__2 = 32;
    public static final int super_ = 14;
    public static final int switch_ = 22;
    public static final int synchronized__2 = 58;
    public static final int t = 78;
    public static final int t0 = 15;
    public static final int t1 = 77;
    public static final int t2 = 15;
    public static final int t3 = 92;
    public static final int t4 = 15;
    /**
     * t5 to z5 count 0 to 6, and A5 to C5 carry on to 9, a run of ten values.
     */
    public static final int t5 = 0;
    public static final int this_ = 4;
    public static final int throw_ = 15;
    public static final int throws_ = 23;
    public static final int transient__2 = 55;
    public static final int try__2 = 0;
    public static final int u = 79;
    public static final int u0 = 16;
    public static final int u1 = 78;
    public static final int u2 = 16;
    public static final int u3 = 94;
    public static final int u4 = 16;
    public static final int u5 = 1;
    public static final int v = 80;
    public static final int v0 = 17;
    public static final int v1 = 79;
    public static final int v2 = 17;
    public static final int v3 = 95;
    public static final int v4 = 17;
    public static final int v5 = 2;
    public static final int volatile__2 = 33;
    public static final int w = 81;
    public static final int w0 = 18;
    public static final int w1 = 80;
    public static final int w2 = 18;
    public static final int w3 = 96;
    public static final int w4 = 18;
    public static final int w5 = 3;
    public static final int while_ = 16;
    public static final int x = 82;
    public static final int x0 = 19;
    public static final int x1 = 81;
    public static final int x2 = 19;
    public static final int x3 = 97;
    public static final int x4 = 19;
    public static final int x5 = 4;
    public static final int y = 83;
    public static final int y0 = 22;
    public static final int y1 = 82;
    public static final int y2 = 20;
    public static final int y3 = 98;
    public static final int y4 = 22;
    public static final int y5 = 5;
    public static final int z = 84;
    public static final int z0 = 25;
    public static final int z1 = 83;
    public static final int z2 = 21;
    public static final int z3 = 100;
    public static final int z4 = 23;
    public static final int z5 = 6;
    /**
     * Eleven entries, each exactly one more than the one before, from 2130903234 to 2130903244.
     * Entries here are reached by position, so inserting a value shifts every position after it.
     */
    public static final int[] for_ = new int[] {
        2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244
    };
    /**
     * 124 entries in strictly rising order, so positions run 0 to 123, and 123 is also the largest
     * int constant above, held by j0. h2 repeats its first 34 entries unchanged; H3 repeats only
     * its first 13.
     */
    public static final int[] new_ = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903154, 
        2130903155, 2130903156, 2130903246, 2130903388, 2130903389, 2130903479, 2130903581, 2130903582, 2130903583, 2130903584, 
        2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903595, 
        2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 
        2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 
        2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 
        2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 
        2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 
        2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 
        2130903805, 2130903810, 2130903987, 2130903988, 2130904034, 2130904045, 2130904051, 2130904069, 2130904070, 2130904071, 
        2130904413, 2130904415, 2130904417, 2130904445
    };
    /**
     * 108 entries, matching new_ through position 33, then leaving out values such as 2130903389
     * and adding 2130903989, which new_ lacks. As a result the same value can sit at different
     * positions: 2130903479 is at 34 here but at 35 in new_.
     */
    public static final int[] h2 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903154, 
        2130903155, 2130903156, 2130903246, 2130903388, 2130903479, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 
        2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 
        2130903597, 2130903598, 2130903599, 2130903634, 2130903747, 2130903748, 2130903749, 2130903753, 2130903757, 2130903758, 
        2130903759, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 
        2130903771, 2130903772, 2130903773, 2130903776, 2130903781, 2130903782, 2130903785, 2130903786, 2130903787, 2130903788, 
        2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 
        2130903800, 2130903801, 2130903802, 2130903805, 2130903810, 2130903987, 2130903988, 2130903989, 2130904034, 2130904045, 
        2130904051, 2130904069, 2130904070, 2130904071, 2130904413, 2130904415, 2130904417, 2130904445
    };
    /**
     * 123 entries. After the 13 it shares with new_, it inserts 16843189 and 16843190, so later
     * shared values sit two places further on: 16843551 is at 13 in new_ but at 15 here. It adds
     * 2130903384, 2130903462 and 2130904189, and it lacks 2130903765 and 2130904445, which new_
     * holds.
     */
    public static final int[] H3 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 
        2130903103, 2130903154, 2130903155, 2130903156, 2130903246, 2130903384, 2130903388, 2130903389, 2130903462, 2130903479, 
        2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 
        2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903747, 
        2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 
        2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903766, 2130903767, 2130903768, 
        2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 
        2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903789, 
        2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 
        2130903801, 2130903802, 2130903805, 2130903810, 2130903987, 2130903988, 2130904034, 2130904045, 2130904051, 2130904071, 
        2130904189, 2130904415, 2130904417
    };
    /**
     * E5, H5, J5, g2 and Q5 each hold exactly two entries, so position 1 is the last valid one.
     */
    public static final int[] E5 = new int[] { 2130904009, 2130904012 };
    public static final int[] H5 = new int[] { 2130903454, 2130903740 };
    /**
     * Three consecutive values, 2130904269 to 2130904271.
     */
    public static final int[] I5 = new int[] { 2130904269, 2130904270, 2130904271 };
    /**
     * Each of its five values also appears in new_. Positions 0 to 4 here hold what new_ holds at
     * 2, 13, 89, 112 and 123.
     */
    public static final int[] L5 = new int[] { 16842972, 16843551, 2130903781, 2130903987, 2130904445 };
    /**
     * Thirteen rising entries. The first two, 2130903618 and 2130903989, also appear in b4, c4, W3
     * and X3, each time at a different position.
     */
    public static final int[] d4 = new int[] { 
        2130903618, 2130903989, 2130903990, 2130903991, 2130904008, 2130904010, 2130904011, 2130904419, 2130904420, 2130904421, 
        2130904442, 2130904443, 2130904444
    };
    /**
     * 76 entries. Unlike new_, it goes from 16842948 straight to 16842996, so that value is at 1
     * here but at 3 in new_. It ends with four values above 2130903810 that new_ does not hold.
     */
    public static final int[] e4 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903154, 
        2130903155, 2130903156, 2130903246, 2130903388, 2130903389, 2130903634, 2130903747, 2130903748, 2130903749, 2130903750, 
        2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 
        2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 
        2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 
        2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 
        2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 
        2130903805, 2130903810, 2130903924, 2130903929, 2130903936, 2130903940
    };
    /**
     * Four consecutive values, 2130904080 to 2130904083.
     */
    public static final int[] f2 = new int[] { 2130904080, 2130904081, 2130904082, 2130904083 };
    public static final int[] g2 = new int[] { 2130903391, 2130904050 };
    /**
     * Eleven entries. 16842960 at position 0 also opens p6 and Q5, and 2130904414 appears in p6 as
     * well.
     */
    public static final int[] i6 = new int[] { 16842960, 2130903122, 2130903386, 2130903387, 2130903495, 2130903740, 2130903984, 2130904034, 2130904180, 2130904414, 2130904416 };
    /**
     * Eleven entries: 2130903437 to 2130903442 run consecutively, 2130903443 is absent, and
     * 2130903444 to 2130903446 follow.
     */
    public static final int[] I3 = new int[] { 2130903112, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903444, 2130903445, 2130903446, 2130903934 };
    /**
     * Y3, Z3 and a4 have length 0. A loop over one runs no times, and reading any position, even
     * 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] Y3 = new int[0];
    public static final int[] Z3 = new int[0];
    public static final int[] a4 = new int[0];
    /**
     * Twelve entries. Its last, 2130904415, is also the last of s5 and appears in new_, h2, H3,
     * c4, X3 and W3.
     */
    public static final int[] b4 = new int[] { 2130903436, 2130903479, 2130903618, 2130903723, 2130903989, 2130904034, 2130904040, 2130904041, 2130904042, 2130904043, 2130904151, 2130904415 };
    /**
     * Eleven consecutive values, 2130903623 to 2130903633, the same length as for_ and as the J3
     * to T3 run.
     */
    public static final int[] U3 = new int[] { 
        2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 
        2130903633
    };
    /**
     * One entry, so only position 0 is valid.
     */
    public static final int[] T5 = new int[] { 2130903459 };
    /**
     * 21 entries sharing their first 16 with X3. After that, c4 ends with 2130904448 to 2130904452
     * and X3 with 2130904449 to 2130904453, so 2130904449 is at 17 here but at 16 in X3.
     */
    public static final int[] c4 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130903436, 2130903618, 2130903987, 2130903989, 2130904415, 2130904417, 2130904448, 2130904449, 2130904450, 2130904451, 
        2130904452
    };
    /**
     * 19 entries. It holds the full span 16843551 to 16843560 and adds 2130904413, both of which
     * c4 and X3 lack in part.
     */
    public static final int[] W3 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903436, 2130903618, 2130903987, 2130903989, 2130904413, 2130904415, 2130904417 };
    public static final int[] Q5 = new int[] { 16842960, 2130903390 };
    /**
     * Fourteen entries. Its first three, 16842901 to 16842903, also open F5, which goes on with
     * 16842904.
     */
    public static final int[] U5 = new int[] { 16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130903170, 2130903171, 2130904319, 2130904329, 2130904330 };
    /**
     * One entry, and its value also sits in k0.
     */
    public static final int[] q6 = new int[] { 2130903385 };
    /**
     * Ten entries, ending with 2130904069 to 2130904071, which also appear together in new_ and
     * h2.
     */
    public static final int[] s5 = new int[] { 2130903100, 2130903103, 2130903479, 2130903986, 2130903988, 2130904034, 2130904069, 2130904070, 2130904071, 2130904415 };
    public static final int[] p6 = new int[] { 16842960, 2130903041, 2130903042, 2130903291, 2130903495, 2130903668, 2130903669, 2130903984, 2130903989, 2130904013, 2130904034, 2130904114, 2130904414, 2130904431, 2130904441 };
    public static final int[] J5 = new int[] { 2130903292, 2130904267 };
    /**
     * 115 entries. Position 1 holds 16842965 where new_ holds 16842960, so from there its
     * positions differ from new_.
     */
    public static final int[] k0 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
        16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
        16843701, 16843702, 16843840, 16844091, 16844092, 2130903154, 2130903155, 2130903156, 2130903246, 2130903285, 
        2130903286, 2130903287, 2130903288, 2130903289, 2130903385, 2130903388, 2130903389, 2130903581, 2130903582, 2130903583, 
        2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 
        2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903739, 2130903747, 2130903748, 2130903749, 
        2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 
        2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 
        2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 
        2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 
        2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 
        2130903801, 2130903802, 2130903805, 2130903806, 2130903810
    };
    /**
     * Six consecutive values, 2130903941 to 2130903946.
     */
    public static final int[] r5 = new int[] { 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946 };
    public static final int[] G5 = new int[] { 2130903107, 2130903433, 2130903739, 2130903947, 2130903987, 2130904137 };
    /**
     * Eight consecutive values, 2130903976 to 2130903983.
     */
    public static final int[] D5 = new int[] { 2130903976, 2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130903982, 2130903983 };
    /**
     * 25 entries, opening like U5 but inserting 16842904 and 16842927 before 16843087.
     */
    public static final int[] F5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130903170, 2130903171, 2130904098, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904329, 2130904330, 2130904331, 2130904332, 2130904335, 2130904336, 2130904337, 2130904338 };
    /**
     * 19 entries, including runs from 2130904173 to 2130904177 and from 2130904394 to 2130904396.
     */
    public static final int[] K5 = new int[] { 2130903114, 2130903476, 2130903477, 2130903478, 2130903814, 2130903920, 2130903928, 2130903992, 2130904001, 2130904014, 2130904093, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904394, 2130904395, 2130904396 };
    public static final int[] X3 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130903436, 2130903618, 2130903987, 2130903989, 2130904415, 2130904417, 2130904449, 2130904450, 2130904451, 2130904452, 
        2130904453
    };
    /**
     * Fourteen entries; 2130903673 to 2130903676 form its longest run of consecutive values.
     */
    public static final int[] V3 = new int[] { 2130903097, 2130903169, 2130903191, 2130903407, 2130903431, 2130903673, 2130903674, 2130903675, 2130903676, 2130904016, 2130904094, 2130904095, 2130904097, 2130904447 };
    /**
     * Twelve entries: 16843552 to 16843560, then 16843770, 16843840 and 2130904413. The same
     * values, in the same order, fill positions 1 to 11 and 16 of W3.
     */
    public static final int[] V5 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904413 };
    /**
     * Five entries. The first, 2130903390, is also the second entry of Q5, and the other four run
     * consecutively from 2130904085 to 2130904088.
     */
    public static final int[] j6 = new int[] { 2130903390, 2130904085, 2130904086, 2130904087, 2130904088 };
}
