package cardoption;

/** The saved cards page (CardOptionActivity) as its presenter sees it. */
public interface OptionView<K extends OptionPresenter> {
}
