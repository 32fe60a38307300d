/*
 * Pairs two kinds of constants: int arrays whose entries are listed in ascending numeric order,
 * and small int positions from 0 to 73 that each name a slot in one of those arrays. A position
 * means something only against the array it is used with, which is why many position fields share
 * a value and why inserting or removing an array entry shifts every later slot. Arrays often
 * repeat values from one another and from R$attr, so one value can sit at different positions in
 * different arrays. The int fields are compile-time constants, copied into reading classes when
 * those are compiled.
 */
package com.google.android.material;

public abstract class R$styleable {
    /**
     * From here the int fields are positions counted from 0, not resource values. A7, B3, C2 and
     * D0 all being 0 is no conflict, since a position only has meaning against its array. For
     * example, position 2 in switch_ yields 2130904196, the value of R$attr.m, while position 2 in
     * catch_ lies past its two entries and would throw ArrayIndexOutOfBoundsException.
     */
    public static final int A = 18;
    public static final int A0 = 41;
    public static final int A2 = 10;
    public static final int A5 = 5;
    public static final int A6 = 21;
    public static final int A7 = 0;
    public static final int B = 19;
    public static final int B3 = 0;
    public static final int B5 = 6;
    public static final int B6 = 22;
    public static final int B7 = 1;
    public static final int C = 20;
    public static final int C2 = 0;
    public static final int C3 = 1;
    public static final int C5 = 7;
    public static final int C6 = 23;
    public static final int C7 = 2;
    public static final int D = 21;
    public static final int D0 = 0;
    public static final int D1 = 0;
    public static final int D2 = 1;
    public static final int D3 = 2;
    public static final int D5 = 8;
    public static final int D6 = 24;
    public static final int E = 23;
    public static final int E0 = 1;
    public static final int E1 = 1;
    public static final int E2 = 2;
    public static final int E3 = 3;
    public static final int E5 = 9;
    public static final int E6 = 25;
    public static final int F0 = 2;
    public static final int F1 = 2;
    public static final int F2 = 3;
    public static final int F3 = 4;
    public static final int F6 = 26;
    public static final int G2 = 4;
    public static final int G4 = 0;
    public static final int G6 = 27;
    public static final int H0 = 0;
    public static final int H2 = 5;
    public static final int H6 = 28;
    public static final int I = 3;
    public static final int I0 = 1;
    public static final int I2 = 6;
    public static final int I6 = 29;
    public static final int J2 = 7;
    public static final int J6 = 30;
    public static final int K = 0;
    public static final int K0 = 0;
    public static final int K1 = 0;
    public static final int K2 = 8;
    public static final int K4 = 0;
    public static final int K6 = 31;
    public static final int L0 = 1;
    public static final int L1 = 1;
    public static final int L2 = 9;
    public static final int L6 = 32;
    public static final int M0 = 2;
    public static final int M1 = 2;
    public static final int M4 = 0;
    public static final int M6 = 33;
    public static final int N = 0;
    public static final int N1 = 3;
    public static final int N2 = 0;
    public static final int N6 = 34;
    public static final int O = 1;
    public static final int O1 = 4;
    public static final int O2 = 1;
    public static final int O4 = 0;
    public static final int O6 = 35;
    public static final int P = 3;
    public static final int P1 = 5;
    public static final int P2 = 2;
    public static final int P5 = 0;
    public static final int P6 = 36;
    public static final int Q = 4;
    public static final int Q1 = 6;
    public static final int Q2 = 3;
    public static final int Q5 = 1;
    public static final int Q6 = 37;
    public static final int R = 5;
    public static final int R2 = 4;
    public static final int R5 = 2;
    public static final int R6 = 38;
    public static final int S = 6;
    public static final int S1 = 0;
    public static final int S2 = 5;
    public static final int S4 = 0;
    public static final int S5 = 3;
    public static final int S6 = 39;
    public static final int T = 7;
    public static final int T1 = 1;
    public static final int T2 = 6;
    public static final int T3 = 1;
    public static final int T4 = 1;
    public static final int T5 = 4;
    public static final int T6 = 40;
    public static final int U = 8;
    public static final int U1 = 2;
    public static final int U2 = 7;
    public static final int U3 = 2;
    public static final int U4 = 2;
    public static final int U5 = 5;
    public static final int U6 = 41;
    public static final int V = 9;
    public static final int V1 = 3;
    public static final int V2 = 11;
    public static final int V3 = 3;
    public static final int V4 = 3;
    public static final int V5 = 6;
    public static final int V6 = 42;
    public static final int W = 10;
    public static final int W1 = 4;
    public static final int W2 = 12;
    public static final int W3 = 4;
    public static final int W4 = 4;
    public static final int W5 = 7;
    public static final int W6 = 43;
    public static final int X = 11;
    public static final int X1 = 5;
    public static final int X3 = 5;
    public static final int X4 = 5;
    public static final int X5 = 8;
    public static final int X6 = 44;
    public static final int Y = 12;
    public static final int Y1 = 6;
    public static final int Y2 = 0;
    public static final int Y3 = 6;
    public static final int Y4 = 6;
    public static final int Y5 = 9;
    public static final int Y6 = 45;
    public static final int Z = 13;
    public static final int Z1 = 7;
    public static final int Z2 = 1;
    public static final int Z3 = 7;
    public static final int Z4 = 7;
    public static final int Z5 = 10;
    public static final int Z6 = 46;
    public static final int a = 5;
    public static final int a0 = 14;
    public static final int a2 = 8;
    public static final int a3 = 2;
    public static final int a4 = 8;
    public static final int a5 = 8;
    public static final int a6 = 12;
    public static final int a7 = 47;
    public static final int b = 6;
    public static final int b0 = 15;
    public static final int b2 = 9;
    public static final int b3 = 3;
    public static final int b4 = 9;
    public static final int b5 = 9;
    public static final int b6 = 14;
    public static final int b7 = 48;
    public static final int c = 7;
    public static final int c0 = 16;
    public static final int c1 = 0;
    public static final int c2 = 10;
    public static final int c3 = 4;
    public static final int c4 = 10;
    public static final int c7 = 49;
    public static final int d = 8;
    public static final int d0 = 17;
    public static final int d1 = 1;
    public static final int d2 = 11;
    public static final int d3 = 6;
    public static final int d4 = 11;
    public static final int d5 = 0;
    public static final int d6 = 0;
    public static final int d7 = 50;
    public static final int default_ = 0;
    public static final int e = 9;
    public static final int e0 = 18;
    public static final int e2 = 12;
    public static final int e3 = 7;
    public static final int e4 = 12;
    public static final int e5 = 1;
    public static final int e7 = 51;
    public static final int extends_ = 1;
    public static final int f0 = 19;
    public static final int f2 = 13;
    public static final int f3 = 8;
    public static final int f4 = 13;
    public static final int f5 = 2;
    public static final int f6 = 0;
    public static final int f7 = 52;
    public static final int final_ = 0;
    public static final int finally_ = 2;
    public static final int g0 = 20;
    public static final int g1 = 0;
    public static final int g2 = 14;
    public static final int g3 = 9;
    public static final int g4 = 14;
    public static final int g5 = 3;
    public static final int g6 = 1;
    public static final int g7 = 53;
    public static final int h0 = 21;
    public static final int h2 = 15;
    public static final int h3 = 10;
    public static final int h4 = 15;
    public static final int h5 = 4;
    public static final int h6 = 2;
    public static final int h7 = 54;
    public static final int i = 0;
    public static final int i0 = 22;
    public static final int i2 = 16;
    public static final int i4 = 16;
    public static final int i5 = 5;
    public static final int i6 = 3;
    public static final int i7 = 55;
    public static final int implements__2 = 2;
    public static final int import_ = 4;
    public static final int instanceof__2 = 3;
    public static final int j = 1;
    public static final int j0 = 23;
    public static final int j2 = 19;
    public static final int j4 = 17;
    public static final int j5 = 6;
    public static final int j6 = 4;
    public static final int j7 = 56;
    public static final int k = 2;
    public static final int k0 = 24;
    public static final int k2 = 20;
    public static final int k4 = 18;
    public static final int k5 = 9;
    public static final int k6 = 5;
    public static final int k7 = 57;
    public static final int l = 3;
    public static final int l0 = 25;
    public static final int l1 = 0;
    public static final int l2 = 21;
    public static final int l3 = 0;
    public static final int l4 = 19;
    public static final int l5 = 10;
    public static final int l6 = 6;
    public static final int l7 = 58;
    public static final int m = 4;
    public static final int m0 = 26;
    public static final int m1 = 1;
    public static final int m3 = 1;
    public static final int m4 = 20;
    public static final int m6 = 7;
    public static final int m7 = 59;
    public static final int n = 5;
    public static final int n0 = 27;
    public static final int n1 = 2;
    public static final int n2 = 0;
    public static final int n4 = 21;
    public static final int n5 = 2;
    public static final int n6 = 8;
    public static final int n7 = 60;
    public static final int native_ = 5;
    public static final int o = 6;
    public static final int o0 = 28;
    public static final int o2 = 1;
    public static final int o3 = 0;
    public static final int o4 = 22;
    public static final int o5 = 3;
    public static final int o6 = 9;
    public static final int o7 = 61;
    public static final int p = 7;
    public static final int p0 = 29;
    public static final int p2 = 2;
    public static final int p3 = 1;
    public static final int p4 = 23;
    public static final int p5 = 4;
    public static final int p6 = 10;
    /**
     * The positions jump from 61 (o7) to 64 here; no field in this class holds 62 or 63.
     */
    public static final int p7 = 64;
    public static final int public_ = 6;
    public static final int q = 8;
    public static final int q0 = 30;
    public static final int q2 = 3;
    public static final int q4 = 24;
    public static final int q5 = 5;
    public static final int q6 = 11;
    public static final int q7 = 65;
    public static final int r = 9;
    public static final int r0 = 31;
    public static final int r4 = 25;
    public static final int r5 = 6;
    public static final int r6 = 12;
    public static final int r7 = 66;
    public static final int return_ = 7;
    public static final int s = 10;
    public static final int s0 = 32;
    public static final int s2 = 1;
    public static final int s3 = 0;
    public static final int s4 = 26;
    public static final int s6 = 13;
    public static final int s7 = 67;
    public static final int static_ = 8;
    public static final int super_ = 1;
    public static final int synchronized__2 = 4;
    public static final int t = 11;
    public static final int t0 = 33;
    public static final int t2 = 2;
    public static final int t3 = 1;
    public static final int t4 = 27;
    public static final int t6 = 14;
    public static final int t7 = 68;
    public static final int throw_ = 2;
    public static final int transient__2 = 1;
    public static final int u = 12;
    public static final int u0 = 34;
    public static final int u2 = 3;
    public static final int u3 = 2;
    public static final int u4 = 28;
    public static final int u6 = 15;
    public static final int u7 = 69;
    public static final int v = 13;
    public static final int v0 = 35;
    public static final int v2 = 4;
    public static final int v4 = 31;
    public static final int v5 = 0;
    public static final int v6 = 16;
    public static final int v7 = 70;
    public static final int w = 14;
    public static final int w0 = 36;
    public static final int w2 = 5;
    public static final int w3 = 0;
    public static final int w4 = 32;
    public static final int w5 = 1;
    public static final int w6 = 17;
    public static final int w7 = 71;
    public static final int while_ = 3;
    public static final int x = 15;
    public static final int x0 = 37;
    public static final int x2 = 7;
    public static final int x3 = 1;
    public static final int x4 = 33;
    public static final int x5 = 2;
    public static final int x6 = 18;
    public static final int x7 = 72;
    public static final int y = 16;
    public static final int y0 = 39;
    public static final int y2 = 8;
    public static final int y3 = 2;
    public static final int y4 = 34;
    public static final int y5 = 3;
    public static final int y6 = 19;
    /**
     * 73 is the largest position held by any field here, so an array it is used with needs at
     * least 74 entries; short arrays such as catch_ or switch_ cannot take it.
     */
    public static final int y7 = 73;
    public static final int z = 17;
    public static final int z0 = 40;
    public static final int z2 = 9;
    public static final int z4 = 35;
    public static final int z5 = 4;
    public static final int z6 = 20;
    /**
     * Twenty-nine values, so valid positions run from 0 to 28. Position 12 holds 2130903500, the
     * lone entry of Z0, and positions 3 to 8 hold 2130903393 to 2130903398, a run that D7 keeps at
     * positions 5 to 10.
     */
    public static final int[] for_ = new int[]{2130903124, 2130903132, 2130903133, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903443, 2130903467, 2130903468, 2130903500, 2130903638, 2130903646, 2130903652, 2130903653, 2130903657, 2130903678, 2130903703, 2130903834, 2130903998, 2130904059, 2130904067, 2130904068, 2130904221, 2130904225, 2130904368, 2130904382};
    /**
     * One entry, so position 0 is the only valid one; the same value 16842931 is also the first
     * entry of W0, B1 and S3.
     */
    public static final int[] new_ = new int[]{16842931};
    /**
     * One entry, 16843071, which is also position 0 of H and appears in R0, U0, E7 and e6.
     */
    public static final int[] try__2 = new int[]{16843071};
    /**
     * Empty: no position is valid, so reading any index throws ArrayIndexOutOfBoundsException.
     * package_ is empty the same way but, being a separate new int[0], is a distinct array object.
     */
    public static final int[] case_ = new int[0];
    /**
     * Six entries; five of them (2130903124, 2130903132, 2130903638, 2130904225, 2130904382) also
     * occur in for_, while 2130903304 at position 2 is the one value for_ lacks.
     */
    public static final int[] else_ = new int[]{2130903124, 2130903132, 2130903304, 2130903638, 2130904225, 2130904382};
    public static final int[] goto_ = new int[]{2130903530, 2130903686};
    /**
     * Eight entries, positions 0 to 7; the one value under 2130900000, 16842994, comes first
     * because entries are kept in ascending order, and it also appears in M5 and L7.
     */
    public static final int[] this_ = new int[]{16842994, 2130903200, 2130903203, 2130903822, 2130903823, 2130903993, 2130904139, 2130904148};
    /**
     * Holds exactly the same six values, in the same order, as H5, yet the two fields are separate
     * arrays, so a position valid in one yields the same value in the other only as long as both
     * keep identical contents.
     */
    public static final int[] break_ = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two entries; the second, 16843161, is also the first entry of class_ and the only entry of
     * I5.
     */
    public static final int[] catch_ = new int[]{16842960, 16843161};
    public static final int[] class_ = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] const_ = new int[]{16842964, 16843919, 16844096, 2130903500, 2130903531, 2130903811, 2130903812, 2130903813, 2130904200};
    /**
     * Its four entries are, position by position, the values of R$attr.h, i, m and n; for example
     * position 3 yields 2130904197, the value of R$attr.n. The values are not consecutive, because
     * R$attr.j, k and l (2130904193 to 2130904195) fall between i and m.
     */
    public static final int[] switch_ = new int[]{2130904191, 2130904192, 2130904196, 2130904197};
    /**
     * Three consecutive values, so position p yields 2130903807 + p for p from 0 to 2.
     */
    public static final int[] throws_ = new int[]{2130903807, 2130903808, 2130903809};
    /**
     * Empty like case_, with no valid position.
     */
    public static final int[] package_ = new int[0];
    public static final int[] private_ = new int[]{16843033, 2130904178, 2130904365, 2130904366};
    public static final int[] abstract_ = new int[]{16843074, 2130904359, 2130904360, 2130904361};
    public static final int[] continue_ = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two values, positions 0 to 21. Positions 1 to 5 hold the consecutive values
     * 2130903117 to 2130903121, after which the run jumps to 2130903480 at position 6, so a simple
     * offset stops working there.
     */
    public static final int[] strictfp__2 = new int[]{16842804, 2130903117, 2130903118, 2130903119, 2130903120, 2130903121, 2130903480, 2130903481, 2130903482, 2130903483, 2130903485, 2130903486, 2130903487, 2130903488, 2130903504, 2130903565, 2130903601, 2130903611, 2130903731, 2130903815, 2130904272, 2130904328};
    /**
     * Holds many R$attr values, among them new_, case_, this_, break_, catch_, const_, throw_, f
     * and r. Counting from 16842839 at position 0, the values 2130903045 to 2130903057 fill
     * positions 2 to 14, 2130903058 is absent, and R$attr.new_ (2130903115) lands at position 39;
     * every position used with this array depends on that exact layout.
     */
    public static final int[] volatile__2 = new int[]{16842839, 16842926, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903084, 2130903090, 2130903091, 2130903092, 2130903093, 2130903115, 2130903173, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903205, 2130903206, 2130903250, 2130903261, 2130903317, 2130903318, 2130903319, 2130903321, 2130903322, 2130903323, 2130903324, 2130903349, 2130903351, 2130903373, 2130903408, 2130903464, 2130903465, 2130903466, 2130903470, 2130903475, 2130903493, 2130903494, 2130903497, 2130903498, 2130903499, 2130903652, 2130903672, 2130903818, 2130903819, 2130903820, 2130903821, 2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130904026, 2130904027, 2130904028, 2130904058, 2130904060, 2130904075, 2130904077, 2130904078, 2130904079, 2130904106, 2130904109, 2130904110, 2130904111, 2130904166, 2130904167, 2130904235, 2130904295, 2130904297, 2130904298, 2130904299, 2130904301, 2130904302, 2130904303, 2130904304, 2130904316, 2130904317, 2130904385, 2130904386, 2130904389, 2130904390, 2130904440, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458, 2130904459, 2130904460, 2130904461, 2130904462, 2130904463};
    /**
     * Twenty-seven values, none under 2130903000, positions 0 to 26; positions 2 to 6 hold
     * 2130903136 to 2130903140 and positions 7 to 17 hold 2130903142 to 2130903152, with
     * 2130903141 left out.
     */
    public static final int[] interface__2 = new int[]{2130903113, 2130903125, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903654, 2130903655, 2130903730, 2130903923, 2130903927, 2130904005, 2130904007, 2130904438, 2130904439};
    public static final int[] protected__2 = new int[]{16843065, 2130903643, 2130903679, 2130903685, 2130903937, 2130904131, 2130904133, 2130904398, 2130904401, 2130904410};
    /**
     * Position 2 holds 2130903500, the same value for_ keeps at position 12 and Z0 at position 0;
     * positions 3 to 9 are the consecutive values 2130903549 to 2130903555.
     */
    public static final int[] f = new int[]{2130903089, 2130903134, 2130903500, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903647, 2130903932, 2130903997, 2130904018, 2130904020, 2130904021, 2130904089};
    public static final int[] g = new int[]{16843072, 2130903383, 2130903697, 2130904115, 2130904123};
    public static final int[] h = new int[]{16843039, 16843040, 16843840, 2130903134, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903165, 2130903166, 2130903167, 2130903168, 2130903620, 2130903863, 2130903864, 2130903865, 2130904018, 2130904020, 2130904021, 2130904025, 2130904115, 2130904123, 2130904127};
    public static final int[] F = new int[]{2130903094};
    public static final int[] G = new int[]{2130904074, 2130904126};
    public static final int[] H = new int[]{16843071, 16843072, 2130903221, 2130903223, 2130903224, 2130903228, 2130903229, 2130903232, 2130903399, 2130903400, 2130903402, 2130903403, 2130903405};
    /**
     * Eleven consecutive values, so position p yields 2130903234 + p; for example position 5 gives
     * 2130903239.
     */
    public static final int[] J = new int[]{2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244};
    public static final int[] L = new int[]{16843016, 2130903247, 2130903248, 2130903249};
    public static final int[] M = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903253, 2130903254, 2130903258, 2130903259, 2130903262, 2130903263, 2130903264, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903277, 2130903278, 2130903279, 2130903281, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903516, 2130903644, 2130903658, 2130903663, 2130904092, 2130904115, 2130904123, 2130904136, 2130904318, 2130904334};
    public static final int[] B0 = new int[]{2130903252, 2130903273, 2130903274, 2130903275, 2130904112, 2130904149, 2130904150};
    public static final int[] C0 = new int[]{2130903680, 2130903682, 2130903684};
    public static final int[] G0 = new int[]{2130903293, 2130903296};
    public static final int[] J0 = new int[]{2130903294, 2130903901, 2130904113};
    public static final int[] N0 = new int[]{2130903308, 2130903309, 2130903310, 2130903406, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903548, 2130903613, 2130903926, 2130904100, 2130904102, 2130904201, 2130904368, 2130904370, 2130904371, 2130904378, 2130904381, 2130904384};
    public static final int[] O0 = new int[]{2130903745, 2130903746};
    public static final int[] P0 = new int[]{16843173, 16843551, 16844359, 2130903095, 2130903726};
    public static final int[] Q0 = new int[]{16843015, 2130903197, 2130903208, 2130903209};
    /**
     * R0, S0 and U0 share long stretches of values but differ in places: U0 has 16843189 and
     * 16843190, which R0 lacks, and R0 has 2130903765, which U0 lacks. Positions after the first
     * difference no longer line up, so a position worked out for one of them cannot be reused on
     * another.
     */
    public static final int[] R0 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903154, 2130903155, 2130903156, 2130903246, 2130903388, 2130903389, 2130903479, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903805, 2130903810, 2130903987, 2130903988, 2130904034, 2130904045, 2130904051, 2130904069, 2130904070, 2130904071, 2130904413, 2130904415, 2130904417, 2130904445};
    public static final int[] S0 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903154, 2130903155, 2130903156, 2130903246, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903385, 2130903388, 2130903389, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903739, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903805, 2130903806, 2130903810};
    public static final int[] T0 = new int[]{2130903391, 2130904050};
    public static final int[] U0 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903154, 2130903155, 2130903156, 2130903246, 2130903384, 2130903388, 2130903389, 2130903462, 2130903479, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903634, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903805, 2130903810, 2130903987, 2130903988, 2130904034, 2130904045, 2130904051, 2130904071, 2130904189, 2130904415, 2130904417};
    public static final int[] V0 = new int[]{2130903725, 2130904199};
    public static final int[] W0 = new int[]{16842931, 2130903742, 2130903743, 2130903744, 2130903793, 2130903803, 2130903804};
    public static final int[] X0 = new int[]{2130903112, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903444, 2130903445, 2130903446, 2130903934};
    public static final int[] Y0 = new int[]{2130903110, 2130903111, 2130903153, 2130903316, 2130903484, 2130903619, 2130904165, 2130904340};
    /**
     * Single entry, 2130903500, which also appears in for_, const_, f, a1, e1, R1, Q3, S3, P4 and
     * u5.
     */
    public static final int[] Z0 = new int[]{2130903500};
    public static final int[] a1 = new int[]{2130903307, 2130903500, 2130903541, 2130903542, 2130903644, 2130904136, 2130904140};
    public static final int[] b1 = new int[]{2130903157, 2130903158};
    public static final int[] e1 = new int[]{16842766, 2130903134, 2130903135, 2130903172, 2130903500, 2130903516, 2130903556, 2130903557, 2130903644, 2130903656, 2130903925, 2130904065, 2130904092, 2130904115, 2130904123, 2130904136, 2130904433};
    /**
     * Its single value, 2130903157, is also position 0 of b1, whose position 1 holds the next
     * value, 2130903158.
     */
    public static final int[] f1 = new int[]{2130903157};
    public static final int[] h1 = new int[]{2130903714, 2130903816};
    /**
     * Eight consecutive values, so position p yields 2130903602 + p for p from 0 to 7.
     */
    public static final int[] i1 = new int[]{2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609};
    public static final int[] j1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903600, 2130903610, 2130903611, 2130903612, 2130904422};
    public static final int[] k1 = new int[]{16843017, 16843264, 2130903615};
    public static final int[] o1 = new int[]{16842755, 16842960, 16842961};
    /**
     * p1 is o1 without its middle entry, so 16842961 sits at position 1 here but at position 2 in
     * o1.
     */
    public static final int[] p1 = new int[]{16842755, 16842961};
    public static final int[] q1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] r1 = new int[]{16843173, 16844052};
    public static final int[] s1 = new int[]{2130903097, 2130903169, 2130903191, 2130903407, 2130903431, 2130903673, 2130903674, 2130903675, 2130903676, 2130904016, 2130904094, 2130904095, 2130904097, 2130904447};
    public static final int[] t1 = new int[]{2130903863, 2130903864, 2130903865, 2130904018, 2130904020, 2130904021, 2130904023, 2130904025};
    public static final int[] u1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903436, 2130903618, 2130903987, 2130903989, 2130904413, 2130904415, 2130904417};
    /**
     * v1 and x1 agree on positions 0 to 15 and then differ by one: v1 ends with 2130904449 to
     * 2130904453 and x1 with 2130904448 to 2130904452, so position 16 gives 2130904449 here and
     * 2130904448 in x1.
     */
    public static final int[] v1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903436, 2130903618, 2130903987, 2130903989, 2130904415, 2130904417, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453};
    public static final int[] w1 = new int[]{2130903436, 2130903479, 2130903618, 2130903723, 2130903989, 2130904034, 2130904040, 2130904041, 2130904042, 2130904043, 2130904151, 2130904415};
    public static final int[] x1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903436, 2130903618, 2130903987, 2130903989, 2130904415, 2130904417, 2130904448, 2130904449, 2130904450, 2130904451, 2130904452};
    public static final int[] y1 = new int[]{2130903618, 2130903989, 2130903990, 2130903991, 2130904008, 2130904010, 2130904011, 2130904419, 2130904420, 2130904421, 2130904442, 2130904443, 2130904444};
    public static final int[] z1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903154, 2130903155, 2130903156, 2130903246, 2130903388, 2130903389, 2130903634, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903805, 2130903810, 2130903924, 2130903929, 2130903936, 2130903940};
    public static final int[] A1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903468, 2130903473, 2130903930, 2130904134};
    /**
     * Starts with 16842931, the lone value of new_, followed by three other values under
     * 2130900000.
     */
    public static final int[] B1 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] C1 = new int[]{2130903677, 2130903681, 2130904409};
    public static final int[] G1 = new int[]{16843436, 16843437};
    public static final int[] H1 = new int[]{2130903127, 2130903128, 2130903129, 2130903130, 2130903134};
    /**
     * Six consecutive values, 2130903873 to 2130903878, one per position from 0 to 5.
     */
    public static final int[] I1 = new int[]{2130903873, 2130903874, 2130903875, 2130903876, 2130903877, 2130903878};
    public static final int[] J1 = new int[]{16843296, 16843916, 2130903492, 2130904144, 2130904145, 2130904146, 2130904147};
    public static final int[] R1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903134, 2130903135, 2130903416, 2130903500, 2130903657, 2130903659, 2130903661, 2130903662, 2130903664, 2130903666, 2130904092, 2130904115, 2130904123, 2130904213, 2130904214, 2130904383};
    /**
     * Position 10 holds 2130904193, the value of R$attr.j; positions 8 and 9 hold the pair
     * 2130904115 and 2130904123 that forms all of n3.
     */
    public static final int[] m2 = new int[]{16842766, 2130903251, 2130904112, 2130904150};
    /**
     * Position 6 holds R$attr.e (2130904003); the four values before it, 2130903450 to 2130903453,
     * are consecutive at positions 2 to 5.
     */
    public static final int[] r2 = new int[]{16843277, 2130903134, 2130903450, 2130903451, 2130903452, 2130903453, 2130904003, 2130904076, 2130904465, 2130904466, 2130904467};
    public static final int[] B2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903694, 2130903707, 2130903708, 2130903715, 2130903716, 2130903721};
    public static final int[] M2 = new int[]{16843237, 2130903225, 2130903253, 2130903255, 2130903256, 2130903257, 2130903258, 2130904092, 2130904115, 2130904123, 2130904193, 2130904213, 2130904214};
    public static final int[] X2 = new int[]{16843015, 2130903197, 2130903199, 2130903201, 2130903202, 2130903208, 2130903245, 2130903260, 2130903519, 2130903526, 2130904435};
    /**
     * Exactly the values of R$attr.k and R$attr.l, at positions 0 and 1.
     */
    public static final int[] i3 = new int[]{2130904194, 2130904195};
    public static final int[] j3 = new int[]{2130903469, 2130903471, 2130903472, 2130903474, 2130903732};
    /**
     * Both values reappear in X2, where 2130904435 is the last entry, and 2130904435 alone makes
     * up L5.
     */
    public static final int[] k3 = new int[]{2130903208, 2130904435};
    /**
     * This pair, 2130904115 and 2130904123, also sits side by side in g, h, M, e1, R1, M2, R3, S3,
     * c5, m5, u5 and e6, at a different position in most of them.
     */
    public static final int[] n3 = new int[]{2130904115, 2130904123};
    public static final int[] q3 = new int[]{2130904344, 2130904345, 2130904346, 2130904347, 2130904402, 2130904403, 2130904404};
    /**
     * r3 and v3 differ only at position 0 (16843958 here, 16842804 in v3); positions 1 and 2 hold
     * the same values in both.
     */
    public static final int[] r3 = new int[]{16843958, 16844159, 2130903815};
    public static final int[] v3 = new int[]{16842804, 16844159, 2130903815};
    public static final int[] z3 = new int[]{2130903134, 2130903295, 2130903724};
    public static final int[] A3 = new int[]{2130903835, 2130903837, 2130903997, 2130904222, 2130904369};
    public static final int[] G3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] H3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903058, 2130903078, 2130903080, 2130903096, 2130903392, 2130903664, 2130903666, 2130904006, 2130904132, 2130904392};
    public static final int[] I3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904064, 2130904215};
    /**
     * Six consecutive values, 2130903941 to 2130903946, one per position from 0 to 5.
     */
    public static final int[] J3 = new int[]{2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946};
    public static final int[] K3 = new int[]{2130903100, 2130903103, 2130903479, 2130903986, 2130903988, 2130904034, 2130904069, 2130904070, 2130904071, 2130904415};
    public static final int[] L3 = new int[]{2130904009, 2130904012};
    public static final int[] M3 = new int[]{2130903107, 2130903433, 2130903739, 2130903947, 2130903987, 2130904137};
    public static final int[] N3 = new int[]{2130903454, 2130903740};
    /**
     * Three consecutive values, 2130904269 to 2130904271.
     */
    public static final int[] O3 = new int[]{2130904269, 2130904270, 2130904271};
    public static final int[] P3 = new int[]{16843093, 16843097, 16843173, 2130903862, 2130904115};
    public static final int[] Q3 = new int[]{2130903081, 2130903134, 2130903500, 2130903692, 2130903693, 2130903699, 2130903700, 2130903704, 2130903705, 2130903706, 2130903718, 2130903719, 2130903720, 2130903721, 2130903729, 2130903931};
    public static final int[] R3 = new int[]{2130903637, 2130903702, 2130903933, 2130904018, 2130904023, 2130904025, 2130904115, 2130904123};
    public static final int[] S3 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903175, 2130903471, 2130903472, 2130903490, 2130903500, 2130903637, 2130903693, 2130903696, 2130903698, 2130903699, 2130903700, 2130903701, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903717, 2130903719, 2130903721, 2130903722, 2130903931, 2130904115, 2130904123, 2130904216, 2130904217, 2130904218, 2130904219, 2130904393};
    public static final int[] A4 = new int[]{2130903292, 2130904267};
    public static final int[] B4 = new int[]{2130903114, 2130903476, 2130903477, 2130903478, 2130903814, 2130903920, 2130903928, 2130903992, 2130904001, 2130904014, 2130904093, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904394, 2130904395, 2130904396};
    public static final int[] C4 = new int[]{16843126, 16843465, 2130904015};
    public static final int[] D4 = new int[]{2130904190};
    public static final int[] E4 = new int[]{16842972, 16843551, 2130903781, 2130903987, 2130904445};
    /**
     * Its only value, 2130903901, is position 1 of J0.
     */
    public static final int[] F4 = new int[]{2130903901};
    public static final int[] H4 = new int[]{2130903938, 2130904437};
    public static final int[] I4 = new int[]{2130904017, 2130904024};
    public static final int[] J4 = new int[]{16842948, 16842987, 16842993, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903741, 2130904091, 2130904164, 2130904179};
    public static final int[] L4 = new int[]{2130903687};
    public static final int[] N4 = new int[]{2130903164};
    public static final int[] P4 = new int[]{16842804, 16843087, 16843088, 2130903134, 2130903455, 2130903458, 2130903500, 2130903614, 2130903645, 2130903997, 2130904213, 2130904214, 2130904367};
    public static final int[] Q4 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903101, 2130903102, 2130903116, 2130903123, 2130903134, 2130903297, 2130903381, 2130903457, 2130903621, 2130903637, 2130903645, 2130903667, 2130903738, 2130904072, 2130904073, 2130904103, 2130904104, 2130904105, 2130904220, 2130904229, 2130904434, 2130904446};
    /**
     * Ten values from 2130903411 to 2130903421 with 2130903416 left out, so positions 0 to 4
     * follow 2130903411 + p, and position 5 gives 2130903417.
     */
    public static final int[] R4 = new int[]{2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421};
    public static final int[] c5 = new int[]{2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130904115, 2130904123, 2130904213, 2130904214};
    public static final int[] m5 = new int[]{16843039, 16843040, 16843840, 2130903134, 2130903159, 2130903410, 2130904115, 2130904123};
    public static final int[] s5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903635, 2130903636, 2130903727, 2130903728, 2130903939, 2130904341, 2130904342, 2130904343, 2130904348, 2130904349, 2130904350, 2130904354, 2130904355, 2130904356, 2130904357, 2130904358, 2130904362, 2130904363, 2130904364, 2130904398, 2130904399, 2130904400, 2130904405, 2130904406, 2130904409};
    /**
     * Three consecutive values, 2130904161 to 2130904163; position 1 is R$attr.g.
     */
    public static final int[] t5 = new int[]{2130904161, 2130904162, 2130904163};
    public static final int[] u5 = new int[]{16843039, 2130903079, 2130903104, 2130903131, 2130903134, 2130903135, 2130903500, 2130903921, 2130904115, 2130904123};
    public static final int[] F5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904059};
    /**
     * 16842960 at position 0 and 2130903390 at position 1; the latter is also the first entry of
     * H7.
     */
    public static final int[] G5 = new int[]{16842960, 2130903390};
    /**
     * Same six values as break_, held in a separate array.
     */
    public static final int[] H5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] I5 = new int[]{16843161};
    public static final int[] J5 = new int[]{2130903459};
    public static final int[] K5 = new int[]{16843044, 16843045, 16843074, 2130904138, 2130904172, 2130904233, 2130904234, 2130904236, 2130904351, 2130904352, 2130904353, 2130904397, 2130904411, 2130904412};
    public static final int[] L5 = new int[]{2130904435};
    public static final int[] M5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-seven values from 2130904238 to 2130904266, with 2130904260 and 2130904263 left out.
     * Up to position 21 the value is 2130904238 plus the position; from position 22 the gaps shift
     * it, so position 22 gives 2130904261 and position 24 gives 2130904264.
     */
    public static final int[] N5 = new int[]{2130904238, 2130904239, 2130904240, 2130904241, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251, 2130904252, 2130904253, 2130904254, 2130904255, 2130904256, 2130904257, 2130904258, 2130904259, 2130904261, 2130904262, 2130904264, 2130904265, 2130904266};
    /**
     * Ends with four values, 2130903601, 2130903611, 2130904272 and 2130904328, that strictfp__2
     * also holds, at positions 12 to 15 here but at 16, 17, 20 and 21 there.
     */
    public static final int[] O5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903601, 2130903611, 2130904272, 2130904328};
    public static final int[] c6 = new int[]{2130904323};
    /**
     * Contains the n3 pair side by side and ends with the consecutive values 2130904226 to
     * 2130904228.
     */
    public static final int[] e6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903434, 2130903435, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903527, 2130903528, 2130903532, 2130903639, 2130903640, 2130903641, 2130903642, 2130903648, 2130903649, 2130903650, 2130903651, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904047, 2130904048, 2130904049, 2130904061, 2130904062, 2130904063, 2130904115, 2130904123, 2130904182, 2130904183, 2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904226, 2130904227, 2130904228};
    public static final int[] z7 = new int[]{16842804, 2130903514, 2130903515};
    /**
     * Positions 5 to 10 hold 2130903393 to 2130903398, the same run for_ holds at positions 3 to
     * 8, so the two arrays need separate position fields even for values they share.
     */
    public static final int[] D7 = new int[]{16842927, 16843072, 2130903198, 2130903305, 2130903306, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903834, 2130903836, 2130903922, 2130903931, 2130903995, 2130903996, 2130904059, 2130904221, 2130904223, 2130904224, 2130904368, 2130904372, 2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904379, 2130904380};
    public static final int[] E7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903134, 2130904135};
    public static final int[] F7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904413};
    public static final int[] G7 = new int[]{16842960, 2130903122, 2130903386, 2130903387, 2130903495, 2130903740, 2130903984, 2130904034, 2130904180, 2130904414, 2130904416};
    /**
     * Starts with 2130903390, the second entry of G5, followed by the consecutive run 2130904085
     * to 2130904088 at positions 1 to 4.
     */
    public static final int[] H7 = new int[]{2130903390, 2130904085, 2130904086, 2130904087, 2130904088};
    /**
     * Position 4, the last, holds 2130904339, the value of R$attr.q.
     */
    public static final int[] I7 = new int[]{16842752, 16842970, 2130904019, 2130904022, 2130904339};
    public static final int[] J7 = new int[]{16842964, 2130903134, 2130903135};
    /**
     * Single entry 16842948, which is also the first entry of R0, S0, U0, z1 and J4.
     */
    public static final int[] K7 = new int[]{16842948};
    /**
     * Three entries; 16842994 is shared with this_ and M5, and 16842960 also appears in catch_,
     * o1, G5 and G7, among others.
     */
    public static final int[] L7 = new int[]{16842960, 16842994, 16842995};
}
