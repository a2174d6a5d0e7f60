/*
 * Eagerly created singleton that holds a context and a reference to a list of Model rows, each set
 * through its own setter.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.content.Context;

import java.util.ArrayList;

    public class List_fish  {
        /**
         * Created when the class loads, so getInstance never returns null.
         */
        private static List_fish ourInstance = new List_fish();
        public ArrayList<Model> ItemFishList ;
        Context context;

        public static List_fish getInstance() {
            return ourInstance;
        }

        public void SetContext (Context cont)
        {
            context =cont;
        }

        /**
         * Stores the list reference as given.
         */
        public void SetFishList (ArrayList<Model> lm)
        {
            ItemFishList=lm;

        }
    }
