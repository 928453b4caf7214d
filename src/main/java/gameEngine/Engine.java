package gameEngine;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import tools.Tools;

/**
 * A partir de cette classe la fenetre est afichable et permet de gerer
 * les evennement souris pour pouvoir les deleguer a d'autre objets.
 * 
 *
 */
public class Engine extends Frame implements MouseListener, MouseMotionListener {

    /**
     * by default
     */
    private static final long serialVersionUID = 1L;

    /**
     * la largeur de la fenetre d'affichage du jeu
     */
    public final static int W = 800;

    /**
     * la hauteur de la fenetre d'affichage du jeu
     */
    public static int H = 480;

    /**
     * le temps a attendre entre 2 appels de refresh
     */
    private final static int sleepTime = 20;


    // variable pour gerer le cursueur souris lorsqu'il passe au dessus du bouton close
    private int x0 = 0, y0 = 0;


    /**
     * close stays null until the first mouse move picks close0 or close1.
     */
    private BufferedImage close0 = ImageLoader.close0, close1 = ImageLoader.close1, close;
    /**
     * l'objet contenant le thread de rafraichissement
     */
    private refresh affichage;

    /**
     * l'objet graphics pour affichage sur le buffer attache a l'engine
     */
    private Graphics2D buffer;

    /**
     * le buffer (ecran virtuelle)
     */
    private BufferedImage buff;

    /**
     * le nombre de fps afficher
     */
    private long fps;

    /**
     * vecteur contenant tous les object qui on besoin d'etre affiche a l'ecran
     */
    private Vector<Renderable> objectToRender;

    /**
     * vecteur contenant tous les object interaguissant avec la souris
     */
    private Vector<MouseEater> selectedObjects;

    /**
     * vecteur contenant tous les object interaguissant avec la position de la souris
     */
    private Vector<MoveEater> move;

    /**
     * true si le jeu est en fullscreen
     */
    private boolean fs = false;

    /**
     * true si le jeu est autorise a se rafraichir
     */
    private boolean autorefresh = true;

    /**
     * doit on perdre le curseur souris natif
     */
    public boolean overload_cursor = false;

    /**
     * On initialise la console, ainsi que le rafraichissement de la console et on l'affiche
     *
     */
    public Engine() {
        super("");
        Tools t = Tools.getInstance();
        // The key is read with this spelling from the properties file.
        fs = t.getBooleanFor("FULSCREEN");
        overload_cursor = t.getBooleanFor("REDEFINE_CURSOR");
        objectToRender = new Vector<Renderable>();
        selectedObjects = new Vector<MouseEater>();
        move = new Vector<MoveEater>();
        // Without decorations there is no native close button. The 16x16 image drawn in the
        // top-right corner, handled in mouseClicked, replaces it.
        setUndecorated(true);///tire la couriene, par defaut l'iconefication, le redimencionement et la fermeture
        setResizable(false);

        addMouseListener(this);
        addMouseMotionListener(this);

        if (fs) {
            GraphicsDevice myDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
            DisplayMode odm = myDevice.getDisplayMode();

            /// Test si la resolution est suportee ,prend un peu plus haut sinon
            DisplayMode[] dms = myDevice.getDisplayModes();
            boolean suported = false;
            for (int i = 0; i < dms.length; i++) {
                if (dms[i].getWidth() == W && dms[i].getHeight() == H) {
                    suported = true;
                    break;
                }
            }
            // H is static and not final, so it can change here. If no 800x480 mode exists the
            // window becomes 600 high; this value is not checked against the mode list.
            if (!suported) {
                H = 600;
            }
            // Only the size changes; the current bit depth and refresh rate are kept.
            DisplayMode dm = new DisplayMode(W, H, odm.getBitDepth(), odm.getRefreshRate());
            if (myDevice.isFullScreenSupported()) { /// Si le FS est suporter

                myDevice.setFullScreenWindow(this);

                if (myDevice.isDisplayChangeSupported()) {
                    try {
                        myDevice.setDisplayMode(dm);
                    } catch (Exception e) {
                        // If the mode switch fails, the window leaves full screen and H goes back
                        // to 480.
                        myDevice.setFullScreenWindow(null);
                        H = 480;
                    }

                } else ///se n'impote pas si la resolution n'est pas bonne, pas un probleme (peu etre)....
                {
                    // Without display change support the window leaves full screen, and H keeps
                    // whatever the mode check above set.
                    myDevice.setFullScreenWindow(null);
                }

            }
        }

        // This must come after the full screen logic, since the window and back buffer use the
        // final H. Classes such as FTabs read Engine.H later.
        setSize(W, H);
        buff = new BufferedImage(W, H, BufferedImage.TYPE_4BYTE_ABGR);
        buffer = buff.createGraphics();
        buffer.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        buffer.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        buffer.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        if (t.getBooleanFor("ANTIALIASING")) {
            /// lissage du texte et des formes
            buffer.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            buffer.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }

        // The refresh thread starts only after the buffer exists and the frame is visible, because
        // paint() draws into buffer.
        affichage = new refresh(this);
        setLocationRelativeTo(getParent());
        setBackground(Color.black);
        setVisible(true);

        fps = 0;
        affichage.start();
    }

    /**
     * Ajout d'un objet au ecouteur de souris
     *
     * @param obj object a ajouter au listener
     */
    public synchronized void addMouseEater(MouseEater obj) {
        selectedObjects.add(obj);
    }

    /**
     * Retrait d'un objet du listener, si il en fait partie
     *
     * @param obj object a retirer
     */
    public synchronized void removeMouseEater(MouseEater obj) {
        selectedObjects.remove(obj);
    }

    /**
     * Ajout d'un objet au ecouteur de souris
     *
     * @param obj object a ajouter au listener
     */
    public synchronized void addMoveEater(MoveEater obj) {
        move.add(obj);
    }

    /**
     * Retrait d'un objet du listener, si il en fait partie
     *
     * @param obj object a retirer
     */
    public synchronized void removeMoveEater(MoveEater obj) {
        move.remove(obj);
    }

    /**
     * Ajout d'un objet au render listener dans le but de pouvoir etre afficher plus tard
     *
     * @param obj object a ajouter au render listener
     */
    public synchronized void addRenderListener(Renderable obj) {
        objectToRender.add(obj);
    }

    /**
     * Retrait d'un objet du render listener, si il en fait partie
     *
     * @param obj
     */
    public synchronized void removeRenderListener(Renderable obj) {
        objectToRender.remove(obj);
    }

    /**
     * Force le rafraichissement de l'engine
     */
    public synchronized void backPaint() {
        repaint();
    }

    /**
     * NE PAS UTILISER (implementation interne)
     * on painte l'image en memoire
     */
    public void paint(Graphics g) {
        buffer.setPaint(Color.black);
        buffer.fillRect(0, 0, W, H - 1);
        // The renderer list can change from other threads while it is iterated. Any exception
        // drops the rest of this frame, and the next refresh draws it again.
        try {
            for (Renderable obj : objectToRender) {
                obj.render(buffer);
            }
        } catch (Exception e) {

        }
        buffer.setPaint(Color.white);
        // The fps text and close icon are drawn after all objects, so they stay on top.
        buffer.drawString("fps : " + fps, 5, 15);
        buffer.drawImage(close, W - 16, 0, this);
        // The whole frame is copied in one call from the back buffer.
        g.drawImage(buff, 0, 0, this);
    }

    /**
     * Overridden so AWT does not clear the frame before paint, which would flicker.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {

        for (MouseEater obj : selectedObjects.toArray(new MouseEater[0])) {
            obj.updateMouse(event.getX(), event.getY(), event.getButton(), MouseEater.Pressed);
        }

    }

    public void mouseReleased(MouseEvent event) {

        for (MouseEater obj : selectedObjects.toArray(new MouseEater[0])) {
            obj.updateMouse(event.getX(), event.getY(), event.getButton(), MouseEater.Released);
        }
    }

    public void mouseClicked(MouseEvent event) {

        // A click in the top-right 16x16 corner exits the process, so the loop below is never
        // reached for it.
        if (event.getX() > W - 16 && event.getY() < 16) {
            windowClosing();
        }
        // The loop runs over a copy of the list, so eaters added or removed meanwhile, by a click
        // handler or another thread, change nothing for this click.
        try {
            for (MouseEater obj : selectedObjects.toArray(new MouseEater[0])) {
                obj.updateMouse(event.getX(), event.getY(), event.getButton(), MouseEater.Clicked);
            }
        } catch (java.util.ConcurrentModificationException e) {

        }
    }

    public void mouseDragged(MouseEvent event) {
    }

    public void mouseMoved(MouseEvent event) {
        x0 = event.getX();
        y0 = event.getY();
        // This uses the same 16x16 corner as mouseClicked to choose the hover image.
        if (x0 > W - 16 && y0 < 16) {
            close = close1;
        } else {
            close = close0;
        }
        for (MoveEater obj : move.toArray(new MoveEater[0])) {
            obj.update(event.getX(), event.getY());
        }
    }

    /**
     * Operation effectue lors de la fermeture de la fenetre
     * Demande l'arret des threads en cour et les arrete
     * Ferme l'application
     */
    public void windowClosing() {
        // The thread is stopped and joined before the buffer is disposed, so no paint runs on a
        // disposed Graphics. The join waits at most about one 20 ms sleep.
        affichage.arret();
        try {
            affichage.join();
        } catch (InterruptedException e) {
            System.out.println("Erreur terminaison des thread");
            e.printStackTrace();
        }
        buffer.dispose();
        System.out.println("Fin du processus d'affichage");
        System.exit(0);
    }

    /**
     * Classe permettant le rafraichissement de la fenetre
     */
    private class refresh extends Thread {
        private Engine mere;
        private volatile boolean run = true;
        long time;
        long t0 = 0;
        int fc;

        /**
         * creation de l'objet refresh permettant justement le rafraichissement
         *
         * @param m L'engine principale
         */
        public refresh(Engine m) {
            mere = m;
            fc = 0;
            t0 = System.nanoTime() / 1000000;
        }

        /**
         * Entree du thread. Rafraichira l'engine (actualise ses donnees)
         */
        public void run() {
            while (run) {
                try {
                    // An interruption only shortens this wait; the loop keeps running until
                    // arret() is called.
                    sleep(sleepTime);
                } catch (InterruptedException e) {
                }
                if (autorefresh) {
                    // repaint() only schedules paint() on the AWT thread.
                    mere.backPaint();
                    fc++;
                    // fps is averaged over 10 frames. For example, 10 frames in 250 ms gives
                    // 10*1000/250 = 40. At 20 ms per sleep the span is normally at least 200 ms,
                    // so the divisor is not zero.
                    if (fc == 10) {
                        time = System.nanoTime() / 1000000;
                        fps = fc * 1000 / (time - t0);
                        fc = 0;
                        t0 = time;
                    }
                }
            }
        }

        /**
         * Methode permettant de mettre fin au thread
         */
        public void arret() {
            run = false;
        }

    }
}
