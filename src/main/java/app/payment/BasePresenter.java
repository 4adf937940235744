/*
 * Abstract base for this package's pay presenters, with no members of its own.
 */
package app.payment;

import pay.AbstractBasePayPresenter;

public abstract class BasePresenter extends AbstractBasePayPresenter
{
}
