// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudFSMMG (the SDK is not served): the app's receiver of game states; no state arrives here.
package tech.sud.mgp.core;

public interface ISudFSMMG {
}
