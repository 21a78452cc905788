package se.ixdazo.viktklubb;

/**
 * Ids of the data-binding variables of this module's layouts, in alphabetical order with _all
 * first; setVariable and notifyPropertyChanged take them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int parentActivityViewModel = 2;

  public static final int parentFragmentViewModel = 3;

  public static final int sharedViewModel = 4;

  public static final int viewModel = 5;
}
