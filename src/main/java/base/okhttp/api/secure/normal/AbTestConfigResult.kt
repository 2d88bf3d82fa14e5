package base.okhttp.api.secure.normal

import base.okhttp.utils.ApiBaseResult

/** Posted when the A/B settings (the user terms) have been saved. */
class AbTestConfigResult : ApiBaseResult()
