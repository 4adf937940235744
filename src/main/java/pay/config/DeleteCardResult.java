package pay.config;

import response.ResultResponse;

/** The answer to a saved card's delete (CardPresenter.deleteCard). */
public final class DeleteCardResult extends ResultResponse {
}
