package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments

import com.beldevio.android.appexe.apphavells.p1.models.DataModel

/**
 * The bank step names the request's IFSC field iFSCCode.
 */
internal var DataModel.RegisterRequestModel.iFSCCode: String
    get() = IFSCCode
    set(value) {
        IFSCCode = value
    }
