/*
 * Queues project uploads and runs them one point at a time on a single background thread. Callers
 * send actions through onStartCommand. addUploadTask and addReloadTask write project and point
 * rows through greenDAO, append the project uuid to uploadingProjectUuids and the scene beans to
 * pointScenesByProject, then call startNextUpload. That method takes the head of the queue, picks
 * its first point whose row has status 7, updates rows, reports to taskScheduler and submits an
 * UploadTask; a non-null currentTask blocks a second start. The remove methods prune the in-memory
 * queue and restart it when the current point is removed or a removed project had status 3.
 */
package com.hikvision.survey.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hikvision.survey.bean.PointSceneBean;
import com.hikvision.survey.bean.ProjectBean;
import com.hikvision.survey.bean.UploadPointDBBean;
import com.hikvision.survey.bean.UploadProjectDBBean;
import com.hikvision.survey.greendao.PointSceneBeanDao;
import com.hikvision.survey.greendao.ProjectBeanDao;
import com.hikvision.survey.greendao.UploadPointDBBeanDao;
import com.hikvision.survey.greendao.UploadProjectDBBeanDao;

import common.app.net.NetworkUtil;
import common.app.survey.db.DbManager;
import common.app.survey.upload.DefaultUploadStateListener;
import common.app.survey.upload.TaskScheduler;
import common.app.survey.upload.TaskSchedulerImpl;
import common.app.survey.upload.UploadHandler;
import common.app.survey.upload.UploadTask;
import common.log.core.LogHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadService extends Service {
    public UploadProjectDBBeanDao uploadProjectDao; // 正在上传或者等待上传的任务的列表
    public UploadPointDBBeanDao uploadPointDao; // 等待上传或者上传中/失败的执行点
    public ProjectBeanDao projectDao; // 所有任务列表
    public PointSceneBeanDao pointSceneDao; //点

    // 正在上传或者等待上传的任务的id
    public Vector<String> uploadingProjectUuids = new Vector<String>();
    // 按照projectId分类的PointSceneBean
    public Hashtable<String, ArrayList<PointSceneBean>> pointScenesByProject = new Hashtable<String, ArrayList<PointSceneBean>>();
    // 是否暂停上传
    public static boolean paused;
    // 当前任务
    public UploadTask currentTask;
    // 上传线程
    public ExecutorService executor;
    // 上传状态触发者
    public UploadStateListener stateListener = new DefaultUploadStateListener(this);

    // 广播接收器--用于监听网络状态的变化以及获取WiFi连接状态
    public NetBroadcastReceiver netBroadcastReceiver;
    public NotificationManager notificationManager; // 通知管理器
    // 上传任务的处理
    @SuppressLint("HandlerLeak")
    public Handler handler = new UploadHandler(this);

    /**
     * Like stateListener and handler above, this is built during field initialisation with this
     * service, before onCreate has assigned the DAOs and the executor.
     */
    public TaskScheduler taskScheduler = new TaskSchedulerImpl(this);


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service; clients drive it through intents handled
        // in onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // All four DAOs come from the same DbManager and must be set before any action runs, since
        // every queue method queries them.
        uploadProjectDao = DbManager.getInstance(UploadService.this).getUploadProjectDao();
        uploadPointDao = DbManager.getInstance(UploadService.this).getUploadPointDao();
        projectDao = DbManager.getInstance(UploadService.this).getProjectDao();
        pointSceneDao = DbManager.getInstance(UploadService.this).getPointSceneDao();

        // One worker thread means at most one submitted UploadTask runs at a time, which matches
        // currentTask being a single slot.
        executor = Executors.newSingleThreadExecutor();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        netBroadcastReceiver = new NetBroadcastReceiver();
        // Seeds the receiver with the network type at startup.
        netBroadcastReceiver.connectionType = NetworkUtil.getNetworkType();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The receiver acts only on the Wi-Fi state and connectivity actions; network-state
        // broadcasts reach onReceive but match neither branch.
        registerReceiver(netBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netBroadcastReceiver != null) {
            // Unregisters the receiver; the in-memory queue is not cleared here.
            unregisterReceiver(netBroadcastReceiver);
        }
        if (executor != null) {
            // shutdown refuses new submissions but lets a queued or running task finish.
            executor.shutdown();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts a sticky service; it carries no
        // action, so nothing is done.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = null;
        try {
            action = intent.getAction();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Intents without an action are ignored, and unknown actions fall through the switch the
        // same way.
        if (action == null) return super.onStartCommand(intent, flags, startId);
        switch (action) {
            case "com.hikvision.survey.add_uploadtask":
                //添加一个任务及其下的点
                ProjectBean project = intent.getParcelableExtra("intent_upload_project_bean");
                ArrayList<PointSceneBean> points = intent.getParcelableArrayListExtra("intent_upload_point_beans");
                // addUploadTask needs a non-null list; an empty one makes it return without
                // queuing the project.
                addUploadTask(project, points);
                break;
            case "com.hikvision.survey.add_muti_uploadtask":
                ArrayList<ProjectBean> projects = intent.getParcelableArrayListExtra("intent_upload_project_beans");
                ArrayList<PointSceneBean> mutiPoints = intent.getParcelableArrayListExtra("intent_upload_point_beans");
                // Splits one flat point list by project: for example, projects A and B with points
                // a1, b1, a2 give A [a1, a2] and B [b1]. A project with no matching points gets an
                // empty list and is skipped by addUploadTask.
                for (ProjectBean currentProject : projects) {
                    // A fresh list per project matters because addUploadTask may keep it as that
                    // project's in-memory list.
                    ArrayList<PointSceneBean> currentPoints = new ArrayList<>();
                    for (PointSceneBean mutiPoint : mutiPoints) {
                        if (mutiPoint.getProjectId().equals(currentProject.getUuid())) {
                            currentPoints.add(mutiPoint);
                        }
                    }
                    addUploadTask(currentProject, currentPoints);
                }
                break;
            case "com.hikvision.survey.delete_uploadpoint_task":
                //删除上传点
                ArrayList<UploadPointDBBean> needRemovePointTask = intent.getParcelableArrayListExtra("intent_delete_upload_point_beans");
                // A missing extra is ignored for both delete actions.
                if (needRemovePointTask != null) removeUploadPoints(needRemovePointTask);
                break;
            case "com.hikvision.survey.delete_uploadproject_task":
                //删除上传任务
                ArrayList<UploadProjectDBBean> needRemoveProjectTask = intent.getParcelableArrayListExtra("intent_delete_upload_project_beans");
                if (needRemoveProjectTask != null) removeFinishedProjects(needRemoveProjectTask);
                break;
            case "com.hikvision.survey.addreloadtask":
                //重新加载上传任务
                UploadProjectDBBean needUploadProjectBean = intent.getParcelableExtra("intent_reload_upload_project_bean");
                UploadPointDBBean needUploadPointBean = intent.getParcelableExtra("intent_reload_upload_point_bean");
                addReloadTask(needUploadProjectBean, needUploadPointBean);
                break;
            case "com.hikvision.survey.parsetasks": //解析任务收到的动作指令
                taskScheduler.parseTasks();
                break;
            case "com.hikvision.survey.activetasks": //活动任务收到的动作指令
                taskScheduler.activeTasks();
                break;
            case "com.hikvision.survey.matchdatas":
                taskScheduler.matchDatas();
                break;
        }

        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * 删除上传任务
     */
    public final void removeFinishedProjects(ArrayList<UploadProjectDBBean> projectBeans) {
        // needCheck records whether any removed project had status 3, the status addReloadTask
        // routes to onProjectUploading; only then is the current task dropped and the next one
        // started.
        boolean needCheck = false;
        ArrayList<String> needRemoveProjects = new ArrayList<>();
        for (UploadProjectDBBean projectBean : projectBeans) {
            if (projectBean.getUploadProjectStatus() == 3) {
                needCheck = true;
            }
            // Matching uuids are gathered first and removed after the loop, because removing from
            // the Vector while iterating it would throw ConcurrentModificationException.
            for (String projectUuid : uploadingProjectUuids) {
                if (projectBean.getUuid().equals(projectUuid)) {
                    needRemoveProjects.add(projectUuid);
                }
            }
        }
        uploadingProjectUuids.removeAll(needRemoveProjects);
        //更新统计显示
        sendUploadBroadcast("com.hikvision.survey.updateuploadingcount", null, null);
        // activeTasks runs whether or not a restart follows.
        taskScheduler.activeTasks();
        if (needCheck) {
            // Clearing currentTask lets startNextUpload pass its guard; the removed uuids are
            // already gone, so a different project is at the head of the queue.
            currentTask = null;
            startNextUpload();
        }
    }

    /**
     * 删除上传点
     */
    public final void removeUploadPoints(ArrayList<UploadPointDBBean> pointBeans) {
        ArrayList<PointSceneBean> needRemovePoints = new ArrayList<>();
        // Ends up holding the project id of the last bean in the batch.
        String needCheckProjectId = "";
        // Distinct project ids in first-seen order; for example, beans from P, Q, P give [P, Q].
        ArrayList<String> needCheckProjectIds = new ArrayList<>();
        boolean needCheck = false;
        for (UploadPointDBBean pointBean : pointBeans) {
            needCheckProjectId = pointBean.getProjectId();
            if (!needCheckProjectIds.contains(needCheckProjectId)) {
                needCheckProjectIds.add(needCheckProjectId);
            }
            // Points whose project has no in-memory list are skipped, but their project id was
            // still collected above.
            ArrayList<PointSceneBean> needCheckPointBeans = pointScenesByProject.get(needCheckProjectId);
            if (needCheckPointBeans == null) {
                continue;
            }
            for (PointSceneBean pointSceneBean : needCheckPointBeans) {
                // Database rows and in-memory scene beans are matched by uuid.
                if (pointBean.getUuid().equals(pointSceneBean.getUuid())) {
                    needRemovePoints.add(pointSceneBean);
                }
            }
        }

        // Only the last bean's project id is tested here; for an empty batch it stays empty and no
        // in-memory list is touched.
        if (!TextUtils.isEmpty(needCheckProjectId)) {

            for (PointSceneBean needRemovePoint : needRemovePoints) {
                // If the point being uploaded is among those removed, the slot is freed and a
                // restart is flagged.
                if (currentTask != null && needRemovePoint.getUuid().equals(currentTask.getPointBean().getUuid())) {
                    currentTask = null;
                    needCheck = true;
                    break;
                }
            }
            for (String projectId : needCheckProjectIds) {
                ArrayList<PointSceneBean> projectPoints = pointScenesByProject.get(projectId);
                if (projectPoints != null) {
                    // The removed beans were taken from these same lists, so removeAll finds them
                    // even by reference.
                    projectPoints.removeAll(needRemovePoints);
                }
                // The database is only read here; the project leaves the queue once no point rows
                // remain for it.
                ArrayList<UploadPointDBBean> points = (ArrayList<UploadPointDBBean>) uploadPointDao.queryBuilder().where(UploadPointDBBeanDao.Properties.ProjectId.eq(projectId)).build().list();
                if (points.size() == 0) {
                    uploadingProjectUuids.remove(projectId);
                }
            }
        }
        //更新统计显示
        sendUploadBroadcast("com.hikvision.survey.updateuploadingcount", null, null);
        if (needCheck) {
            currentTask = null;
            startNextUpload();

        }
    }

    /**
     * 重新上传考察点
     */
    public final synchronized void addReloadTask(UploadProjectDBBean projectBean, UploadPointDBBean pointBean) {
        // detachAll clears greenDAO's identity scope, so the queries below load rows from the
        // database instead of returning cached entity objects.
        uploadPointDao.detachAll();
        uploadProjectDao.detachAll();
        projectDao.detachAll();
        pointSceneDao.detachAll();

        // Precondition: the project row exists, since unique() yields null when no row matches.
        UploadProjectDBBean existProjectBean = uploadProjectDao.queryBuilder()
                .where(UploadProjectDBBeanDao.Properties.Uuid.eq(projectBean.getUuid())).build().unique();

        // One failed point is being retried, so the failure count drops by one; for example, 3
        // becomes 2.
        existProjectBean.setUploadFailedCount(existProjectBean.getUploadFailedCount() - 1);
        // While paused the project is set to 4, which the switch below reports as paused.
        // Otherwise only status 7 is moved back to 1, which the switch reports as waiting, and any
        // other status such as 3 is kept.
        if (paused) {
            existProjectBean.setUploadProjectStatus(4);
        } else {
            if (existProjectBean.getUploadProjectStatus() == 7) {
                existProjectBean.setUploadProjectStatus(1);
            }
        }

        // 7 is the status startNextUpload looks for when choosing the next point.
        pointBean.setUploadPointStatus(7);

        uploadProjectDao.update(existProjectBean);
        uploadPointDao.update(pointBean);

        // The project is queued again at the tail if it had left the queue.
        if (!uploadingProjectUuids.contains(existProjectBean.getUuid())) {
            uploadingProjectUuids.add(existProjectBean.getUuid());
        }

        PointSceneBean pointScene = pointSceneDao.queryBuilder()
                .where(PointSceneBeanDao.Properties.Uuid.eq(pointBean.getUuid())).build().unique();
        // The point is appended to the in-memory list, which makes it a candidate again for
        // startNextUpload's scan.
        if (pointScenesByProject.get(existProjectBean.getUuid()) != null) {
            pointScenesByProject.get(existProjectBean.getUuid()).add(pointScene);
        } else {
            ArrayList<PointSceneBean> pointBeans = new ArrayList<>();
            pointBeans.add(pointScene);
            pointScenesByProject.put(existProjectBean.getUuid(), pointBeans);
        }

        // Reports the project's current status to the scheduler; values outside 1 to 4 are not
        // reported.
        switch (existProjectBean.getUploadProjectStatus()) {
            case 3:
                taskScheduler.onProjectUploading(existProjectBean);
                break;
            case 2:
                taskScheduler.onProjectStarted(existProjectBean);
                break;
            case 4:
                taskScheduler.onProjectPaused(existProjectBean);
                break;
            case 1:
                taskScheduler.onProjectWaiting(existProjectBean);
                break;
        }
        //更新失败上传点
        taskScheduler.onPointWaiting(existProjectBean, pointBean);

        // Only starts when idle; otherwise the running task keeps the slot and this point waits in
        // the queue.
        if (currentTask != null) {
            LogHelper.d("此时有任务在进行");
            return;
        }
        startNextUpload();
    }

    /**
     * 向上传队列中添加任务
     */
    public final void addUploadTask(ProjectBean projectBean, ArrayList<PointSceneBean> pointBeans) {
        // With the caches cleared, the project and point queries below read current rows.
        uploadPointDao.detachAll();
        uploadProjectDao.detachAll();
        projectDao.detachAll();
        pointSceneDao.detachAll();
        // An empty point list queues nothing, not even the project.
        if (pointBeans.size() == 0) {
            return;
        }

        UploadProjectDBBean existProjectBean = uploadProjectDao.queryBuilder()
                .where(UploadProjectDBBeanDao.Properties.Uuid.eq(projectBean.getUuid())).build().unique();
        // For a new project, the need count is the batch size and the uploaded count starts at
        // zero.
        if (existProjectBean == null) {
            existProjectBean = new UploadProjectDBBean();
            existProjectBean.setUuid(projectBean.getUuid());
            existProjectBean.setName(projectBean.getName());
            existProjectBean.setUploadProjectStatus(1);
            existProjectBean.setNeedUploadPointCount(pointBeans.size());
            existProjectBean.setAlreadyUploadPointCount(0);
        } else {
            //判断条件 看在Project下面有没有这个uuid的点 如果没有 就增加需要上传的点数
            List<UploadPointDBBean> points = uploadPointDao.queryBuilder().where(UploadPointDBBeanDao.Properties.ProjectId.eq(existProjectBean.getUuid())).build().list();
            for (PointSceneBean pointBean : pointBeans) {
                boolean needAdd = false;
                for (UploadPointDBBean point : points) {
                    if (point.getUuid().equals(pointBean.getUuid())) {
                        needAdd = true;
                        break;
                    }
                }
                if (!needAdd) {
                    existProjectBean.setNeedUploadPointCount(existProjectBean.getNeedUploadPointCount() + 1);
                }
                // Runs for every batch point, so an existing project is always reset to 1,
                // whatever status it had.
                existProjectBean.setUploadProjectStatus(1);
            }
        }
        // insertOrReplace covers both the new and the existing project row.
        uploadProjectDao.insertOrReplace(existProjectBean);
        taskScheduler.onProjectWaiting(existProjectBean);

        if (!uploadingProjectUuids.contains(projectBean.getUuid())) {
            uploadingProjectUuids.add(projectBean.getUuid());
        }

        for (PointSceneBean pointBean : pointBeans) {
            UploadPointDBBean uploadPointBean = new UploadPointDBBean();
            uploadPointBean.setProjectId(pointBean.getProjectId());
            // Points queued while paused get 10 instead of 7, so startNextUpload's status-7 scan
            // skips them.
            if (!paused) {
                uploadPointBean.setUploadPointStatus(7);
            } else {
                uploadPointBean.setUploadPointStatus(10);
            }
            uploadPointBean.setUuid(pointBean.getUuid());
            uploadPointBean.setCjInfoId(pointBean.getCjInfoId());
            uploadPointBean.setProjectName(pointBean.getProjectName());
            uploadPointBean.setModift_time(pointBean.getModift_time());
            uploadPointBean.setCreate_time(pointBean.getCreate_time());
            uploadPointBean.setSceneName(pointBean.getSceneName());
            uploadPointBean.setName(pointBean.getName());
            uploadPointDao.insertOrReplace(uploadPointBean);
            taskScheduler.onPointWaiting(existProjectBean, uploadPointBean);
        }

        // An existing list grows by the whole batch; otherwise the caller's list itself becomes
        // the project's list, so later additions change that same object.
        if (pointScenesByProject.get(projectBean.getUuid()) != null) {
            pointScenesByProject.get(projectBean.getUuid()).addAll(pointBeans);
        } else {
            pointScenesByProject.put(projectBean.getUuid(), pointBeans);
        }
        if (currentTask != null) {
            LogHelper.d("此时有任务在进行");
            return;
        }
        startNextUpload();
    }

    /**
     * Starts the next point upload if the slot is free. Only the head of uploadingProjectUuids is
     * considered: if its row is missing, it has no status-7 point, or its status is not 1, 3 or 4,
     * nothing starts and the head stays queued.
     */
    public final void startNextUpload() {
        UploadProjectDBBean uploadProjectDBBean;
        uploadPointDao.detachAll();
        uploadProjectDao.detachAll();
        projectDao.detachAll();
        pointSceneDao.detachAll();

        // A non-null currentTask is the single-run guard; the callers in this class clear it or
        // check it before calling here.
        if (currentTask != null) {
            LogHelper.d("error====还有任务正在进行");
            return;
        }

        if (uploadingProjectUuids.size() > 0) {
            uploadProjectDBBean = uploadProjectDao.queryBuilder()
                    .where(UploadProjectDBBeanDao.Properties.Uuid.eq(uploadingProjectUuids.get(0))).build().unique();
            if (uploadProjectDBBean != null) {
                ArrayList<UploadPointDBBean> mPointSceneBeans = (ArrayList<UploadPointDBBean>) uploadPointDao.queryBuilder()
                        .where(UploadPointDBBeanDao.Properties.ProjectId.eq(uploadingProjectUuids.get(0))).build().list();

                // 取第一个处于等待上传状态的点
                UploadPointDBBean pointSceneBean = null;
                // Order comes from the in-memory list, not the database: for example, a list [p1,
                // p2] with p1 at status 8 and p2 at 7 picks p2. The head project must have an
                // in-memory list here.
                for (PointSceneBean pointBean : pointScenesByProject.get(uploadingProjectUuids.get(0))) {
                    boolean isMatched = false;

                    for (UploadPointDBBean uploadPointDBBean : mPointSceneBeans) {
                        if (uploadPointDBBean.getUuid().equals(pointBean.getUuid()) && uploadPointDBBean.getUploadPointStatus() == 7) {
                            pointSceneBean = uploadPointDBBean;
                            isMatched = true;
                            break;
                        }
                    }
                    if (isMatched) {
                        break;
                    }
                }
                if (pointSceneBean != null) {
                    // Status 1 or 4 means the project is started: it moves to 2 and
                    // onProjectStarted fires before the point moves to 8 and onPointStarted fires.
                    if (uploadProjectDBBean.getUploadProjectStatus() == 1 ||
                            uploadProjectDBBean.getUploadProjectStatus() == 4) {
                        taskScheduler.prepareProject(uploadProjectDBBean).setUploadProjectStatus(2);
                        uploadProjectDao.update(uploadProjectDBBean);
                        taskScheduler.onProjectStarted(uploadProjectDBBean);
                        taskScheduler.preparePoint(pointSceneBean).setUploadPointStatus(8);
                        uploadPointDao.update(pointSceneBean);
                        taskScheduler.onPointStarted(uploadProjectDBBean, pointSceneBean);
                        currentTask = UploadTask.create(uploadProjectDBBean, pointSceneBean, this);
                        currentTask.setTaskScheduler(taskScheduler);
                    } else if (uploadProjectDBBean.getUploadProjectStatus() == 3) {
                        taskScheduler.preparePoint(pointSceneBean).setUploadPointStatus(8);
                        uploadPointDao.update(pointSceneBean);
                        taskScheduler.onPointStarted(uploadProjectDBBean, pointSceneBean);
                        currentTask = UploadTask.create(uploadProjectDao.queryBuilder()
                                .where(UploadProjectDBBeanDao.Properties.Uuid.eq(uploadProjectDBBean.getUuid())).unique(),
                                pointSceneBean, UploadService.this);
                        currentTask.setTaskScheduler(taskScheduler);
                    }
                }
            }
            // Nothing could be started, so no task is submitted.
            if (currentTask == null) {
                return;
            }
        } else {
            // An empty queue tells the scheduler there is no more work.
            currentTask = null;
            taskScheduler.onQueueEmpty();
            return;
        }

        // The task runs on the single worker thread while currentTask stays set, blocking further
        // starts until it is cleared.
        executor.execute(currentTask);
    }


    /**
     * 发送上传消息
     */
    public final void sendUploadBroadcast(String action, UploadProjectDBBean project, UploadPointDBBean point) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(action);
        // Setting the package keeps the broadcast inside this app.
        broadcastIntent.setPackage(getPackageName());
        // Either bean may be null, as in the count-update broadcasts.
        broadcastIntent.putExtra("intent_upload_project_bean", project);
        broadcastIntent.putExtra("intent_upload_point_bean", point);
        broadcastIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(broadcastIntent);
    }


    /**
     * 接收上传状态的监听类
     */
    public interface UploadStateListener {
        /**
         * 状态改变时触发
         */
        void onStateChanged(int currentState);
    }

    /**
     * Turns network changes into a delayed handler message with code 4369; the handler decides
     * what that message does.
     */
    public class NetBroadcastReceiver extends BroadcastReceiver {
        /**
         * Only the Wi-Fi state branch sets this, and nothing in this class resets it.
         */
        public boolean messageSent = false;
        public int connectionType = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (!messageSent) {
                    Message message = Message.obtain();
                    message.what = 4369;
                    // The handler receives the message 3 seconds after the first Wi-Fi state
                    // change.
                    handler.sendMessageDelayed(message, 3 * 1000);
                    messageSent = true;
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // This branch checks the flag but does not set it, so each connectivity broadcast
                // before a Wi-Fi state change queues another delayed message.
                if (!messageSent) {
                    Message message = Message.obtain();
                    message.what = 4369;
                    handler.sendMessageDelayed(message, 3 * 1000);
                }
            }
        }
    }
}
