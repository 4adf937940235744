package country.picker

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.state.loadingAnimation
import app.ui5.CountryItem
import com.live.darling.data.model.common.Country
import com.live.darling.login.country.CountrySelectActivity
import kotlinx.coroutines.CoroutineScope

/** Loads the login countries into the picker, then hides its loading state. */
class CountryListLoader(private val activity: CountrySelectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadLoginConfig().getOrNull()?.let { activity.countries.addAll(it) }
        activity.filteredCountries.value = ArrayList(activity.countries)
        activity.isVisible.value = false
    }
}

/** The loading animation while [loading] holds, else the countries, a tap picking one. */
@Composable
fun showCountryList(loading: MutableState<Boolean>, countries: MutableState<List<Country>>, onSelect: (Country) -> Unit) {
    if (loading.value) {
        loadingAnimation(size = 60)
        return
    }
    LazyColumn {
        items(countries.value) { country -> CountryItem(country) { onSelect(country) } }
    }
}
