package base

import androidx.fragment.app.Fragment
import app.adapter2.ItemAdapter

/** A fragment that lists its items through an [ItemAdapter] of type [A]; BaseBindingSheetFragment's base. */
abstract class AdapterFragment<A : ItemAdapter> : Fragment()
