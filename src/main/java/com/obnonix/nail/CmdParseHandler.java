/*
 * Handles messages on the looper of a CmdParseService and picks an action by the message's what
 * code. Code 0 takes the tag uid from AppConfig.altKey, checks it against two parameter tables in
 * turn, starts the parse task for the first table that has it, and then stops the service for that
 * start request. Code 9 opens the web view with the message's text, and code 2 with arg1 of -1
 * shows a tip toast. Both database helpers are static fields on CmdParseService that are created
 * on first use, so every handler shares them.
 */
package com.obnonix.nail;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import daldenex.android.lib.log.LogUtil;
import daldenex.android.lib.log.ToastUtil;

final class CmdParseHandler extends Handler
{
    private DBParameters1 dbParameters1;
    private DBParameters2 dbParameters2;
    Runnable pendingRunnable;
    final CmdParseService service;

    /**
     * The looper passed in decides which thread runs handleMessage, and with it the half-second
     * wait and the database lookups.
     */
    public CmdParseHandler(CmdParseService service,Looper looper) {
        super(looper);
        this.pendingRunnable = new EmptyRunnable(this);
        this.service = service;
    }

    /**
     * The second table is queried only when the first has no row for the uid, so each call starts
     * at most one parse task. With no uid, nothing is queried.
     */
    private void parseReadData()
    {
        if (AppConfig.altKey == null)
        {
            LogUtil.error("appdev/nfc", CmdParseService.TAG_ASSIST + "MyConstant.UIDReadString is null11");
        } else
        {
            String uid = AppConfig.altKey;
            LogUtil.info("appdev/nfc", CmdParseService.TAG_ASSIST + "parseReadDate，uid=" + uid);
            this.dbParameters1 = new DBParameters1(1, uid, "NULL", 0);
            // The same uid filter map is reused for the existence checks on both tables.
            Map queryMap = new HashMap();
            queryMap.put("_uid", uid);

            if (CmdParseService.dbHelper1 == null)
            {
                CmdParseService.dbHelper1 = new DbHelper();
            }

            boolean exists = CmdParseService.dbHelper1.exists(this.dbParameters1, queryMap);

            if (exists)
            {
                LogUtil.info("appdev/nfc", CmdParseService.TAG_ASSIST + "para1 exists");
                (new ParseDb1Task(this)).execute(new String[] {null});
            } else
            {
                this.dbParameters2 = new DBParameters2(2, uid, "NULL", 0, "NULL");

                if (CmdParseService.dbHelper2 == null)
                {
                    CmdParseService.dbHelper2 = new DbHelper();
                }

                exists = CmdParseService.dbHelper2.exists(this.dbParameters2, queryMap);
                LogUtil.error("appdev/nfc", CmdParseService.TAG_ASSIST + "para1 not exists");

                if (exists)
                {
                    LogUtil.info("appdev/nfc", CmdParseService.TAG_ASSIST + "para2 exists");
                    (new ParseDb2Task(this)).execute(new String[] {null});
                } else
                {
                    LogUtil.error("appdev/nfc", CmdParseService.TAG_ASSIST + "para2 not exists");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message.what == 0)
        {
            LogUtil.debug("appdev/nfc", CmdParseService.TAG_ASSIST + "SingleService=" + Thread.currentThread().getName());

            try
            {
                // Waits half a second before reading AppConfig.altKey. An interrupt only cuts the
                // wait short.
                Thread.sleep(500L);
            } catch (InterruptedException e)
            {
                ;
            }

            this.parseReadData();
            // Stopping by arg1, the start id, keeps the service running if a newer start request
            // arrived in the meantime.
            this.service.stopSelf(message.arg1);
        }

        if (message.what == 9)
        {
            // The intent is built from the service's application context, but it is started
            // through the static CmdParseService.mContext.
            Intent intent = new Intent(this.service.getApplicationContext(), WebViewActivity.class);
            // NEW_TASK is needed to start an activity from a service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("webview_send_url", message.getData().getString("text"));
            intent.putExtra("webview_from_name", "TEXT");
            CmdParseService.mContext.startActivity(intent);
        }

        // Each message carries one what value, so at most one of these separate if blocks runs.
        if (message.what == 2 && message.arg1 == -1)
        {
            ToastUtil.showToast(CmdParseService.mContext, this.service.getString(R.string.edit_qs_name22_tips), 0);
        }
    }
}
