package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My level, my inviter and my team, from the mine tab's action buttons and team count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LevelTest extends PromoterPages {

    /** A promoter sees the level, the term's spending against what keeps it, and the two notes. */
    @Test
    public void myLevelShowsTheTermAndNotes() {
        openMine();
        tapText("我的等级");
        assertEquals(R.id.my_level_fragment, app.destination());
        assertTrue(waitShows("银卡会员"));
        assertTrue(shows("有效期至2027-03-31"));
        assertTrue(shows("本季度累积消费"));
        assertTrue(shows("1850.5"));
        assertTrue(shows("未达到保级标准"));
        assertTrue(shows("保级条件说明"));
        assertTrue(shows("在2027-03-31前，自身与好友消费金额总和达到3000.0元\n若在规定时间内未保级条件，将降级为普通用户"));
        assertTrue(shows("降级说明"));
    }

    /** Reaching the amount is told apart from falling short; level 1 gets the promotion note instead. */
    @Test
    public void levelRowTellsWhetherTheAmountIsReached() {
        app.server.data.getAsJsonObject("level_terms").getAsJsonObject("1").addProperty("achievement_money", 3000);
        openMine();
        tapText("我的等级");
        assertTrue(waitShows("已达到保级标准"));

        user(1).addProperty("level", 1);
        user(1).addProperty("my_achievement", 999.5);
        back();
        tapText("我的等级");
        assertTrue(waitShows("未达到晋级标准"));
        assertTrue(shows("已消费"));
        assertTrue(shows("自身消费金额总和达到1000元，即可申请成为艾家人"));
    }

    @Test
    public void myInviterShowsWhoInvitedTheUser() {
        openMine();
        tapText("我的邀请人");
        assertEquals(R.id.my_invite_fragment, app.destination());
        assertTrue(waitShows("王芳"));
        assertTrue(shows("会员ID：10003"));
        assertTrue(shows("王芳 于 2023-11-14 邀请了你"));
        assertTrue(!shows("暂无邀请人"));
    }

    /** The team count opens the users the user invited, newest first, each with level and join date. */
    @Test
    public void teamListsTheInvitedUsers() {
        openMine();
        tap(mine().requireView().findViewById(R.id.team_number));
        assertEquals(R.id.my_friend_fragment, app.destination());
        assertTrue(waitShows("韩梅"));
        androidx.recyclerview.widget.RecyclerView list = app.view(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows("李雷"));
        assertTrue(shows("合伙人"));
        assertTrue(shows("2024-07-03 加入"));
    }
}
