/*
 * A started Android service that sends chat messages in the background. Each start command injects
 * a presenter, hands it this service, and runs a SendMessageTask on a pooled thread with the
 * intent's bundle and the start id. The task calls back through the Callback methods here, which
 * forward to the presenter, and finally asks for stopSelf with its own start id.
 */
package co.valmera.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Message;
import android.os.ResultReceiver;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.data.model.chat.DbMessage;

import javax.inject.Inject;

public class SendChatMessageService extends Service implements SendMessageTask.Callback {

    public static final String TAG = SendChatMessageService.class.getSimpleName();

    @Inject SendChatMessageContract presenter;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a START_STICKY service with a null intent. There is nothing to
        // send then, so only this start id is stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_STICKY;
        }
        // A new component is built and injected on every start command, and the resulting
        // presenter is told which service to call.
        injectDependencies();
        presenter.setService(this);
        Message msg = new Message();
        msg.arg1 = startId;
        msg.setData(intent.getBundleExtra("param_bundle"));
        SendMessageTask task = new SendMessageTask();
        task.setCallback(this);
        // THREAD_POOL_EXECUTOR lets tasks from several start commands run in parallel instead of
        // one after another on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msg);
        return START_STICKY;
    }

    private void injectDependencies() {
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void stopService(int startId) {
        // stopSelf(startId) stops the service only when startId is the latest one received, so an
        // earlier task finishing does not stop a newer send.
        stopSelf(startId);
    }

    @Override
    public void sendMessage(DbMessage message, ResultReceiver messageReceiver) {
        presenter.sendMessage(message, messageReceiver);
    }

    @Override
    public void updateMessageStatus(Long id, DbMessage.STATUS status) {
        // The presenter stores the status by its string name, so the enum is converted here.
        presenter.updateMessageStatus(id, status.getName());
    }

    @Override
    public void deleteMessage(Long id) {
        presenter.deleteMessage(id);
    }
}
