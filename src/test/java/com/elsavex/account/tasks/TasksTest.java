/*
 * Checks the task screens and the push service in Robolectric. Tasks are loaded from the server
 * after signIn or installShop. Marking done, cancelling, importing and sending each go through a
 * confirm dialog and are then read back from the server's srv_tasks table or the local database.
 * Results that come from the server are awaited with waitFor before they are checked. The two push
 * tests call FcmMessagingService directly and inspect the shadow NotificationManager.
 */
package com.elsavex.account.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.gsm.FcmMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Tasks: the list from the server, one task and its status, a new task, the push notification. */
public class TasksTest extends AppTest {

    @Test
    public void listShowsTheUsersTasksAndOpensOne() throws Exception {
        signIn("admin", "1234");
        TasksActivity tasks = Robolectric.buildActivity(TasksActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);

        // admin has two tasks; tapping position 1, the second, starts the task screen with id 2.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0);
        Intent open = started(tasks, TaskViewActivity.class);
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void taskIsShownAndMarkedDone() throws Exception {
        signIn("admin", "1234");
        TaskViewActivity view = openTask("2");
        assertEquals("نقل بضاعة إلى مستودع الفرع", ((TextView) view.findViewById(R.id.message)).getText().toString());
        assertEquals("مهمه جديدة", ((TextView) view.findViewById(R.id.current_status)).getText().toString());
        // only the task's sender may cancel it
        assertEquals(View.GONE, view.findViewById(R.id.btn_cancel).getVisibility());

        view.findViewById(R.id.btn_done).performClick();
        confirm();
        // Waits for the screen to close before reading the server, where done is expected as
        // status 2.
        waitFor(() -> view.isFinishing());
        assertEquals("2", serverValue("SELECT status FROM srv_tasks WHERE id = ?", "2"));
    }

    @Test
    public void linkedInvoiceIsImported() throws Exception {
        installShop();
        // task 1: admin asked sami to deliver the office's order T-1 (srv_inv 1)
        TaskViewActivity view = openTask("1");
        // The import asks for a confirm before it writes the order into the local tables.
        view.findViewById(R.id.import_doc).performClick();
        confirm();

        // Points SQLiteDB's helper at the test application before the local database is read.
        SQLiteDB.myHelper.setHelper(app);
        // Expects exactly one Inv row for T-1 under account 101, then two detail lines in
        // CateSInvDocDetT for that row's DocNo.
        waitFor(() -> "1".equals(localValue("SELECT count(*) FROM Inv WHERE ManualNo = 'T-1' AND AccountID = 101")));
        assertEquals("2", localValue("SELECT count(*) FROM CateSInvDocDetT WHERE DocNo = (SELECT DocNo FROM Inv WHERE ManualNo = 'T-1')"));
    }

    @Test
    public void newTaskIsSentToTheChosenUserAndItsSenderMayCancelIt() throws Exception {
        signIn("admin", "1234");
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
        Spinner to = create.findViewById(R.id.touser);
        // The user list comes from the server, so the selection waits for the adapter; index 1
        // reaches the server as to_user 2.
        waitFor(() -> to.getAdapter() != null);
        to.setSelection(1);
        ((EditText) create.findViewById(R.id.message)).setText("جرد الرف A1");
        create.findViewById(R.id.creat_task).performClick();
        confirm();

        waitFor(() -> create.isFinishing());
        assertEquals("2", serverValue("SELECT to_user FROM srv_tasks WHERE message = ?", "جرد الرف A1"));

        // The new task's id is looked up on the server by its message; admin sent it, so its
        // cancel button is usable here.
        TaskViewActivity sent = openTask(serverValue("SELECT id FROM srv_tasks WHERE message = ?", "جرد الرف A1"));
        sent.findViewById(R.id.btn_cancel).performClick();
        confirm();
        // Cancelling is expected to set status 3, polled on the server because the write follows
        // the confirm.
        waitFor(() -> "3".equals(serverValue("SELECT status FROM srv_tasks WHERE message = ?", "جرد الرف A1")));
    }

    @Test
    public void pushMessageNotifiesAndOpensTheTasks() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        // data_id 7 becomes the notification's id, which the lookup below uses.
        service.onMessageReceived(new RemoteMessage(Map.of("data_id", "7"),
                new RemoteMessage.Notification("مهمه جديدة", "يرجى تسليم الطلبية", null)));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(7);
        assertEquals("يرجى تسليم الطلبية", shadowOf(n).getContentText().toString());
        // The intent saved in the notification's PendingIntent is the one a tap would start.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TasksActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void sendBeforeTheUserListArrivedDoesNothing() {
        // not signed in: the server refuses the user list
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.message)).setText("جرد الرف A1");
        create.findViewById(R.id.creat_task).performClick();
        confirm();

        // Checked right after the confirm, without waiting: the screen stays open and no task with
        // that message reaches the server.
        assertFalse(create.isFinishing());
        assertEquals("0", serverValue("SELECT count(*) FROM srv_tasks WHERE message = ?", "جرد الرف A1"));
    }

    @Test
    public void dataOnlyPushShowsNoNotification() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        // A data payload with no notification part; size 0 means nothing was posted.
        service.onMessageReceived(new RemoteMessage(Map.of("data_id", "7"), null));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    private TaskViewActivity openTask(String id) throws InterruptedException {
        TaskViewActivity view = Robolectric.buildActivity(TaskViewActivity.class,
                new Intent(app, TaskViewActivity.class).putExtra("id", id)).setup().get();
        // A non-empty status text marks that the task has loaded from the server.
        waitFor(() -> ((TextView) view.findViewById(R.id.current_status)).length() > 0);
        return view;
    }
}
