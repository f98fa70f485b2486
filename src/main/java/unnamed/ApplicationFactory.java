/*
 * Given a Koin Scope as the receiver, fetches the Application from it and returns it wrapped in an
 * ApplicationHolder.
 */
package unnamed;

import android.app.Application;

import org.koin.core.scope.Scope;

public final class ApplicationFactory implements TwoArgFunction {

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        return new ApplicationHolder((Application) scope.get(ClassRefs.kotlinClassOf(Application.class), null, null));
    }
}
