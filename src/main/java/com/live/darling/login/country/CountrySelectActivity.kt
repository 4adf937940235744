/*
 * Compose screen for picking a country, with a back icon, a search field and the country list. The
 * list loader runs in lifecycleScope from initialize. Typing filters countries into
 * filteredCountries, which showCountryList displays. Picking a country returns it to the caller as
 * an activity result and closes the screen.
 */
package com.live.darling.login.country

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.blur.densitySpacer
import app.blur.heightSpacer
import app.ui.components.ClearableTextField
import app.ui.components.ContentLayouts
import com.live.darling.R
import com.live.darling.data.model.common.Country
import country.picker.CountryListLoader
import app.account.login.PhoneVerificationApi as CountryRepository
import country.picker.CountrySelectBaseActivity
import country.picker.showCountryList
import kotlinx.coroutines.launch

class CountrySelectActivity : CountrySelectBaseActivity() {
   lateinit var viewModel: CountryRepository
   /**
    * Unfiltered list that searchCountry reads. It is separate from filteredCountries, which is
    * what the screen shows.
    */
   val countries = ArrayList<Country>()
   /**
    * Passed to showCountryList; while it is true, the search field is disabled.
    */
   val isVisible = mutableStateOf(true)
   private val searchQuery = mutableStateOf("")
   /**
    * Starts empty and is replaced by a fresh list on each search, so the new assignment lets
    * Compose recompose the list.
    */
   val filteredCountries = mutableStateOf<List<Country>>(emptyList())

   override fun initialize() {
      // CountryListLoader receives this activity and runs as the coroutine body, so it is
      // cancelled along with the lifecycle scope.
      lifecycleScope.launch(block = CountryListLoader(this))
   }

   override fun refreshUI(event: BaseViewState) {
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
   }

   @Composable
   override fun Content() {
         Column {
            densitySpacer()
            ContentLayouts.Icon {
               finish()
            }
            heightSpacer(12.dp)
            val searchHint = stringResource(R.string.v9)
             ClearableTextField(
               text = searchQuery,
               hint = searchHint,
               modifier = Modifier.padding(horizontal = 12.dp),
               enabled = !isVisible.value,
               onTextChanged = { query -> this@CountrySelectActivity.searchCountry(query) }
            )
            heightSpacer(17.dp)
            showCountryList(isVisible, filteredCountries) { country ->
               this@CountrySelectActivity.selectCountry(country)
            }
         }
   }

   private fun searchCountry(query: String) {
      searchQuery.value = query
      val filtered = ArrayList<Country>()

      for (country in countries) {
         // Case-insensitive substring match. An empty query matches every country, so clearing the
         // field restores the full list.
         if (country.name.contains(query, true)) {
            filtered.add(country)
         }
      }

      filteredCountries.value = filtered
   }

   internal fun selectCountry(country: Country) {
      val result = Intent()
      result.putExtra("select_country", country)
      // The result is set before finish() so that the caller receives
      // it.
      setResult(RESULT_OK, result)
      finish()
   }
}
