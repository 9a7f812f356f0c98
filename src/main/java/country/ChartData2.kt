package country

/** A country of the phone sign-in (name, dial code), under the name the sign-in actions import. */
typealias ChartData2 = authmodels.ChartData2
