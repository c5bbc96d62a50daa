package lpc

/**
 * The Retrofit client of the "Low price calendar (LPC)" host that LpcApiModule builds. The first
 * commit names none of this host's paths for the day prices that PriceDataSource reads, so no
 * endpoint is declared here.
 */
interface LpcApi
