/*
 * Holds a fixed JSON response used as sample competition data. The string is one complete object:
 * hit and cachehit flags, a body array of three match entries, then status and message fields.
 * Every value in it is a JSON string rather than a number, including scores, ids and the status
 * code "200", so a parser reading it must accept numbers given as strings. Each match describes
 * its two sides with a_ and b_ prefixed fields and carries its own bet_list of bets.
 */
package com.torvenia.eric.data;

/**
 * Exists only to hold one constant; the + joins are between literals only, so the whole value is a
 * compile-time constant rather than a string built at run time.
 */
public class TestData {
    /**
     * The first match has status "live" and three bets whose statuses are live, normal and close;
     * the second is "normal" with one bet, and the third is "close" with one bet. win holds "",
     * "a" or "b". odds hold two numbers separated by " : " with spaces, such as "1.81 : 0.95",
     * while score uses "11:8" without spaces, so the two need different splitting. All three
     * matches share the sid "100051783", so code that keys entries by sid would merge them into
     * one.
     */
    public static final String COMPETITION_TEST_DATA = "{\n" +
            "    \"hit\": \"0\",\n" +
            "    \"cachehit\": \"0\",\n" +
            "    \"body\": [\n" +
            "        {\n" +
            "            \"sid\": \"100051783\",\n" +
            "            \"name\": \"猜输赢\",\n" +
            "            \"league_name\": \"joinDOTA League\",\n" +
            "            \"category\": \"dota\",\n" +
            "            \"a_steam_team_id\": \"2681566\",\n" +
            "            \"a_name\": \"Orange Taring\",\n" +
            "            \"a_img\": \"http://thumb.arenacdn.example/crop/105x105/1557e0f95.png\",\n" +
            "            \"b_steam_team_id\": \"98301\",\n" +
            "            \"b_name\": \"Power Gaming\",\n" +
            "            \"b_img\": \"http://thumb.arenacdn.example/crop/105x105/580c22.png\",\n" +
            "            \"best_of\": \"BO2\",\n" +
            "            \"a_score\": \"0\",\n" +
            "            \"b_score\": \"1\",\n" +
            "            \"statusName\": \"已开始\",\n" +
            "            \"status\": \"live\",\n" +
            "            \"bet_list\": [\n" +
            "                {\n" +
            "                    \"name\": \"第一句十杀\",\n" +
            "                    \"odds\": \"1 : 5.99\",\n" +
            "                    \"score\": \"11:8\",\n" +
            "                    \"statusName\": \"比赛中\",\n" +
            "                    \"status\": \"live\",\n" +
            "                    \"win\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"name\": \"第二句十杀\",\n" +
            "                    \"odds\": \"1.81 : 0.95\",\n" +
            "                    \"score\": \"0:0\",\n" +
            "                    \"statusName\": \"5 小时后\",\n" +
            "                    \"status\": \"normal\",\n" +
            "                    \"win\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"name\": \"让分局(LGD-GAMEING-1.5)\",\n" +
            "                    \"odds\": \"1 : 5.99\",\n" +
            "                    \"score\": \"11:8\",\n" +
            "                    \"statusName\": \"1小时前\",\n" +
            "                    \"status\": \"close\",\n" +
            "                    \"win\": \"a\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"sid\": \"100051783\",\n" +
            "            \"name\": \"猜输赢\",\n" +
            "            \"league_name\": \"Ti 7\",\n" +
            "            \"category\": \"dota\",\n" +
            "            \"a_steam_team_id\": \"2681566\",\n" +
            "            \"a_name\": \"Orange Taring\",\n" +
            "            \"a_img\": \"http://thumb.arenacdn.example/crop/105x105/1557e0f95.png\",\n" +
            "            \"b_steam_team_id\": \"98301\",\n" +
            "            \"b_name\": \"Power Gaming\",\n" +
            "            \"b_img\": \"http://thumb.arenacdn.example/crop/105x105/580c22.png\",\n" +
            "            \"best_of\": \"BO2\",\n" +
            "            \"a_score\": \"0\",\n" +
            "            \"b_score\": \"1\",\n" +
            "            \"statusName\": \"5 小时后\",\n" +
            "            \"status\": \"normal\",\n" +
            "            \"bet_list\": [\n" +
            "                {\n" +
            "                    \"name\": \"猜胜负4\",\n" +
            "                    \"odds\": \"1.81 : 0.95\",\n" +
            "                    \"score\": \"0:0\",\n" +
            "                    \"statusName\": \"10 小时后\",\n" +
            "                    \"status\": \"normal\",\n" +
            "                    \"win\": \"a\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"sid\": \"100051783\",\n" +
            "            \"name\": \"猜输赢\",\n" +
            "            \"league_name\": \"Ti 7\",\n" +
            "            \"category\": \"dota\",\n" +
            "            \"a_steam_team_id\": \"2681566\",\n" +
            "            \"a_name\": \"Orange Taring\",\n" +
            "            \"a_img\": \"http://thumb.arenacdn.example/crop/105x105/1557e0f95.png\",\n" +
            "            \"b_steam_team_id\": \"98301\",\n" +
            "            \"b_name\": \"Power Gaming\",\n" +
            "            \"b_img\": \"http://thumb.arenacdn.example/crop/105x105/580c22.png\",\n" +
            "            \"best_of\": \"BO2\",\n" +
            "            \"a_score\": \"0\",\n" +
            "            \"b_score\": \"1\",\n" +
            "            \"statusName\": \"1 小时前\",\n" +
            "            \"status\": \"close\",\n" +
            "            \"bet_list\": [\n" +
            "                {\n" +
            "                    \"name\": \"猜胜负5\",\n" +
            "                    \"odds\": \"1.81 : 0.95\",\n" +
            "                    \"score\": \"0:0\",\n" +
            "                    \"statusName\": \"1 小时前\",\n" +
            "                    \"status\": \"close\",\n" +
            "                    \"win\": \"b\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ],\n" +
            "    \"status\": \"200\",\n" +
            "    \"message\": \"成功\"\n" +
            "}";
}
