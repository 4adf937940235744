/*
 * Second marker subtype of PreferenceEditor, declaring no methods of its own.
 */
package preferences;

public interface SharedEditor extends PreferenceEditor {
}
