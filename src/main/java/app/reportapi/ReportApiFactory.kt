/*
 * Builds a Retrofit ReportApi for the given base url and returns it untyped.
 */
package app.reportapi

import retrofit2.Retrofit

object ReportApiFactory {
    fun create(baseUrl: String): Any = Retrofit.Builder().baseUrl(baseUrl).build().create(ReportApi::class.java)
}
