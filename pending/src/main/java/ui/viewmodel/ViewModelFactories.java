package ui.viewmodel;

import androidx.lifecycle.s0_2;

public final class ViewModelFactories implements s0_2.b_2 {

   /**
    * Static and mutable, so a single assignment is seen by every user of the class.
    */
   public static s0_2.c_2 sharedFactory;
}
