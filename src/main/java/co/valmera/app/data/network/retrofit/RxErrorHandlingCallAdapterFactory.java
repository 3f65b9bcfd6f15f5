/*
 * Wraps RxJava2's call adapter factory so Retrofit keeps its normal adapting, but any call adapted
 * into an Observable has its errors replaced by a RetrofitException. get() asks the inner factory
 * for an adapter and wraps it; the wrapper's adapt() lets that adapter build the stream, then
 * attaches the error mapping, and any other type the inner adapter returns passes through as it
 * is.
 */
package co.valmera.app.data.network.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2's call adapter, with every error of an Observable call turned into a RetrofitException,
 * which is what the presenters cast their throwables to.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Does all real adapting; this class only adds error mapping on top.
     */
    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null here means the inner factory cannot handle this return type, and returning null
        // lets Retrofit try its next factory.
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        return adapter == null ? null : new RxCallAdapterWrapper<>(retrofit, adapter);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Taken from the inner adapter so Retrofit converts the body into the type it expects.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                // The failed stream is swapped for one that emits only the mapped error, so
                // subscribers' onError gets a RetrofitException.
                return ((Observable<?>) adapted).onErrorResumeNext(
                        (Throwable throwable) -> Observable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // Passed through unchanged rather than wrapped a second time.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                retrofit2.Response<?> response = httpException.response();
                // A non-2xx response becomes an HTTP kind carrying the request URL and the
                // response.
                return RetrofitException.create(response.raw().request().url().toString(),
                        response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything that is neither HTTP nor I/O ends up as UNEXPECTED.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
