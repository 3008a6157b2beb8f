/*
 * Holds a list of books, each with an id, a name and a list of chapters, and each chapter with an
 * id, a name and a checked flag. Nesting runs from WrongQuestionChapter to Book to Chapter, and
 * the checked flag is kept per Chapter object.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class WrongQuestionChapter implements Serializable {
    private List<Book> books;

    public List<Book> getBooks() {
        return books;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public static class Book implements Serializable {
        /**
         * bookId and bookName have getters but no setters, so code that builds a Book by hand
         * cannot fill them through this class's methods.
         */
        private String bookId;
        private String bookName;
        private List<Book.Chapter> chapters;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public List<Book.Chapter> getChapters() {
            return chapters;
        }

        public void setChapters(List<Book.Chapter> chapters) {
            this.chapters = chapters;
        }

        public static class Chapter implements Serializable {
            private String chapterId;
            /**
             * Starts false, so every chapter reads as unchecked until setChecked(true) is called.
             */
            private boolean checked;
            private String chapterName;

            public String getChapterId() {
                return chapterId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }
        }
    }
}
