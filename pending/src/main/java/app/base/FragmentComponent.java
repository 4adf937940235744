package app.base;

/**
 * Fragment-scope root. Its concrete subclass must implement every listed interface's methods.
 */
public abstract class FragmentComponent implements d00.a_2, h00.a_2.a_3, h00.c_2.c_3, k00.a_2 {}
