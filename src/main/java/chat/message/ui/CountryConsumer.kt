/*
 * Empty handler that ignores any Country, null included; it is the default of countryState.
 */
package chat.message.ui

import com.live.darling.data.model.common.Country

internal val CountryConsumer: (Country?) -> Unit = {}
