/*
 * Declares an empty final class that implements ComponentProvider and adds nothing.
 */
package app.stub;

import locator.ComponentProvider;

public final class HiltStubFragment implements ComponentProvider {
}
