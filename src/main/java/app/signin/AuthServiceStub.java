/*
 * Abstract binder-side base for AuthService implementations; marker is always zero.
 */
package app.signin;

import binder.BinderStub;

public abstract class AuthServiceStub extends BinderStub implements AuthService {
    public static final int marker;

    static {
        marker = 0;
    }
}
