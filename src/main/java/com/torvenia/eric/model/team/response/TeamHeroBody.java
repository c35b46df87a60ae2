/*
 * Mirrors one answer whose body carries two independent lists: heroes, one entry per hero, and
 * group, one entry per hero pair identified only by two logos, with no names. Only getters exist;
 * a missing list stays null.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The heroes a team plays (picks, bans, KDA, win rate) and its hero pairs with their wins and losses.
 */
public class TeamHeroBody extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<HeroesBean> heroes;
        private List<GroupBean> group;

        public List<HeroesBean> getHeroes() {
            return heroes;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public static class HeroesBean {
            private String logo;
            private String name;
            private int pick;
            private int ban;
            private double kda;
            /**
             * Arrives as a ready number; this class does not derive it from pick or any other
             * count.
             */
            private double win_rate;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getPick() {
                return pick;
            }

            public int getBan() {
                return ban;
            }

            public double getKda() {
                return kda;
            }

            public double getWin_rate() {
                return win_rate;
            }
        }

        public static class GroupBean {
            private String hero_one_logo;
            private String hero_two_logo;
            /**
             * win and lose are separate counts, so the pair's games are win + lose: 7 and 3 give
             * 10 games, and a rate of 7 / 10 = 0.7 is left to the caller to compute.
             */
            private int win;
            private int lose;

            public String getHero_one_logo() {
                return hero_one_logo;
            }

            public String getHero_two_logo() {
                return hero_two_logo;
            }

            public int getWin() {
                return win;
            }

            public int getLose() {
                return lose;
            }
        }
    }
}
