/*
 * Handles a "next" press in a stepped flow held in a StepStateHolder. On the last step it emits a
 * dismiss effect. On any other step it moves the index forward by one and starts a submit through
 * the view model. Nickname and introduce steps first run a black-word check in a suspend launch
 * and advance only when the check returns true; otherwise they send a string-resource message.
 */
package app.onboarding

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.repo.common.CommonRepo
import com.live.darling.login.info2.StepEffect
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.StepType

class StepNextHandler(private val viewModel: StepStoreViewModel) : Function1<StepStateHolder, Unit> {
  override fun invoke(holder: StepStateHolder) {
    val currentState = holder.stepState.value
    // With 4 step types, index 3 is the last one, so pressing next there dismisses instead of
    // advancing.
    if (currentState.index == holder.stepTypes.size - 1) {
      viewModel.emitState(StepEffect.DismissEffect.INSTANCE)
    } else {
      fun advanceStep() {
        val stateHolder = holder
        val current = stateHolder.stepState.value
        val state = stateHolder.mutableStepState
        val stepTypes = stateHolder.stepTypes
        // The bounds check keeps newIndex inside stepTypes; for example, index 2 of 4 becomes
        // StepInfo(3, stepTypes[3], 4). launchSubmit runs even when no advance happens.
        if (state.value.index < stepTypes.size - 1) {
          val newIndex = current.index + 1
          state.value = StepInfo(newIndex, stepTypes[newIndex], stepTypes.size)
        }
        viewModel.launchSubmit()
      }
      when (currentState.type) {
        StepType.USERNAME_BIRTHDAY -> {
          viewModel.launchSuspend {
            val sus = viewModel.commonRepo.checkBlackWord(
              viewModel.nicknameState.value, CommonRepo.BlackWordScene.NICKNAME
            )
            // A non-success result neither advances nor sends the message, so the step stays where
            // it is.
            if (sus is SuccessResponseResult) {
              if (sus.value as Boolean) {
                advanceStep()
              } else {
                viewModel.sendIdAction(R.string.se)
              }
            }
            sus.A3()
          }
        }

        StepType.INTRODUCE -> {
          viewModel.launchSuspend {
            val sus = viewModel.commonRepo.checkBlackWord(
              viewModel.regionState.value, CommonRepo.BlackWordScene.INTRODUCE
            )
            if (sus is SuccessResponseResult) {
              if (sus.value as Boolean) {
                advanceStep()
              } else {
                viewModel.sendIdAction(R.string.se)
              }
            }
            sus.A3()
          }
        }

        else -> advanceStep()
      }
    }
  }
}
