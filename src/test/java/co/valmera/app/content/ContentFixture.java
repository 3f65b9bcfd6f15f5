/*
 * Sets up the data and fake views that these presenter tests need. Users and batches go straight
 * into the backend's Store, while signIn writes new tokens and the user's identity into the app's
 * DataManager. Every fake view appends its calls to one shared list. await idles the main looper
 * and polls that list, taking out the first matching call, so a test can wait for the same method
 * name twice in a row and get the later call the second time.
 */
package co.valmera.app.content;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Users, batches and fake views for this area's tests: a fake view records each call (name and
 * arguments) and answers the rest with defaults; await runs the main looper until a call comes.
 */
final class ContentFixture {

    /**
     * Static counter for the mobile numbers of new users, so each user made in the run gets a
     * distinct one across all fixtures.
     */
    private static int next = 9_300_000;

    final Backend backend = TestBackend.get();
    final Store store = backend.store;
    final DataManager dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    /**
     * Filled by every fake view this fixture makes; each entry is the method name followed by its
     * argument array, which is null for methods without parameters.
     */
    final List<Object[]> calls = new ArrayList<>();

    /** A new user of the type, signed in on the app's DataManager. */
    Store.User signIn(int type, String name) {
        Store.User user = store.addUser(type, name, String.valueOf(next++));
        // A refresh token is stored as well, so a request refused for an expired access token can
        // be retried after a refresh.
        dataManager.setAccessToken(store.newAccessToken(user));
        dataManager.setRefreshToken(store.newRefreshToken(user));
        dataManager.setCurrentUserId(user.id);
        dataManager.setCurrentUserType(type);
        dataManager.setCurrentUserName(name);
        dataManager.setCurrentTutorId(user.roleId);
        return user;
    }

    Store.User student(String name) {
        return store.addUser(1, name, String.valueOf(next++));
    }

    Store.Batch batch(Store.User owner, Store.User... students) {
        Store.Batch batch = new Store.Batch();
        batch.id = store.nextId();
        batch.code = "b" + batch.id;
        batch.name = "Batch " + batch.id;
        batch.subjectId = 7;
        batch.ownerId = owner.id;
        for (Store.User student : students) {
            Store.Membership member = new Store.Membership();
            member.studentUserId = student.id;
            member.status = "current";
            batch.students.add(member);
        }
        // Adds under the store's monitor, the same lock the tests take when they add chapters and
        // online tests.
        synchronized (store) {
            store.batches.add(batch);
        }
        return batch;
    }

    @SuppressWarnings("unchecked")
    <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args});
            Class<?> returns = method.getReturnType();
            // Methods returning boolean get false and methods returning int get 0, since a null
            // can't be unboxed into those; all others get null.
            return returns == boolean.class ? Boolean.FALSE : returns == int.class ? 0 : null;
        });
    }

    /** The arguments of the first call of that name not yet taken, after running the main looper. */
    Object[] await(String name) {
        // Up to 500 rounds with a 10 ms sleep, about five seconds plus idling time, before failing
        // with the names recorded so far.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    // Removing the taken call means a second await for the same name waits for a
                    // newer call instead of returning this one again; returning straight after the
                    // removal stops the loop from going on over the changed list.
                    calls.remove(call);
                    // A method without parameters has null args, which is turned into an empty
                    // array so callers can always index or ignore it.
                    return call[1] == null ? new Object[0] : (Object[]) call[1];
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("the view never got " + name + "; it got " + names());
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add((String) call[0]);
        }
        return names;
    }
}
