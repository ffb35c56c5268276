package v.b.k;

import androidx.appcompat.app.AppCompatActivity;

/** Stands for androidx.appcompat.app.AppCompatActivity (open): extends it. */
public class j extends AppCompatActivity {
}
