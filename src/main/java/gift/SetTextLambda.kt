/*
 * Shows the given name in the panel's name text.
 */
package gift

class SetTextLambda(
  val dialog: GiftPanelFragment,
) : Function1<String, Unit> {
  override final fun invoke(name: String) {
    dialog.binding.nameText.text = name
  }
}
