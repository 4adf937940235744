/*
 * Pushes the one stored ToastState into the given view model's sideEffects each time send() runs.
 */
package app.base2

class ToastSender(
    private val viewModel: BaseViewModel<*, *>,
    private val toast: ToastState
){
    suspend fun send(){
        viewModel.sideEffects.send(toast)
    }
}
