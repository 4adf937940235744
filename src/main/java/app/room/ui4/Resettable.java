/*
 * Interface with a single method, reset, for implementers to define.
 */
package app.room.ui4;

public interface Resettable
{

    void reset();

}
