/*
 * Each call looks up the data source through a Hilt application entry point.
 */
package app.live.room2

object ServiceProvider : () -> Any {
    override fun invoke(): Any = dagger.hilt.android.EntryPointAccessors.fromApplication(
        androidx.compose.material3.o0_2.i,
        RoomEntryPoint::class.java
    ).getDataSource()
}
