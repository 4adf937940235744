package app.hilt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ViewModelLazy
import app.blur.heightSpacer
import app.datepicker.BirthdayPicked
import app.datepicker.DatePicker
import app.orientation.StepTitle
import app.orientation.StyledTextField
import app.orientation.WeightedTextField
import com.live.darling.R
import picker.ProfilePickerViewModel
import java.util.Locale

/**
 * Registration step 0: the nickname and the birthday, both held in the shared view model
 * (nicknameState, birthdayState). The birthday comes from the date picker sheet.
 */
class NicknameBirthdayFragment : HiltDialogFragment(), StateRenderer {

    private val key = "nickname_birthday"

    // The picker sheet is shown with childFragmentManager, so it posts its result to this
    // fragment's store; refreshUI receives it.
    private val pickerViewModel = ViewModelLazy(
        { this },
        ProfilePickerViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun getStepName(): String = key

    override fun initialize() {
        pickerViewModel.value
    }

    @Composable
    override fun renderHeader() {
        Column(modifier = Modifier.fillMaxSize()) {
            heightSpacer(11)
            StepTitle(stringResource(id = R.string.register_nickname_title))
            heightSpacer(20)
            StyledTextField(viewModel.nicknameState, stringResource(id = R.string.register_nickname_hint)) {}
            heightSpacer(20)
            WeightedTextField(viewModel.birthdayState, stringResource(id = R.string.g6), ::openDatePicker) {}
        }
    }

    @Composable
    override fun renderFooter() {
        // Next is allowed once a nickname (not only blanks) and a birthday are there; the
        // nickname's words are checked when next is pressed (StepNextHandler).
        renderLoadingIndicator {
            viewModel.nicknameState.value.isNotBlank() && viewModel.birthdayState.value.isNotEmpty()
        }
    }

    // Opens the picker on the birthday kept as "year-month-day", else on its defaults.
    private fun openDatePicker() {
        val parts = viewModel.birthdayState.value.split("-").map { it.toIntOrNull() ?: 0 }
        val picker = DatePicker()
        if (parts.size == 3) {
            picker.year = parts[0]
            picker.month = parts[1]
            picker.day = parts[2]
        }
        picker.show(childFragmentManager, "DatePickerBottomSheet")
    }

    override fun refreshUI(state: BaseViewState) {
        if (state is BirthdayPicked) {
            // Kept as "1990-03-07", as the registration stores it.
            viewModel.birthdayState.value =
                String.format(Locale.US, "%d-%02d-%02d", state.year, state.month, state.day)
        }
    }
}
