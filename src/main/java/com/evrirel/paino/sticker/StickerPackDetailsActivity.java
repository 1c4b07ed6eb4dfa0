package com.evrirel.paino.sticker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.Activity.ScreenActionClickListener;
import com.evrirel.paino.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One pack's page: tray image, name, publisher, size, its stickers in a grid, and Add to WhatsApp
 * (ScreenActionClickListener code 3, which calls createStickerPackIntent or addStickerPack).
 * "Added to WhatsApp" shows when WhatsApp already holds the pack.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    /**
     * Request code of the add intent; WhatsApp's answer comes back under it.
     */
    public static final int ADD_PACK = 200;

    public StickerPack stickerPack;
    private View alreadyAddedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_pack_details);
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        ((SimpleDraweeView) findViewById(R.id.tray_image)).setImageURI(
                StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((TextView) findViewById(R.id.pack_size)).setText(Formatter.formatShortFileSize(this, stickerPack.totalSize));
        RecyclerView stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        stickerList.setAdapter(new StickerPreviewAdapter(stickerPack));
        alreadyAddedText = findViewById(R.id.already_added_text);
        alreadyAddedText.setVisibility(stickerPack.isWhitelisted ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(new ScreenActionClickListener(this, 3));
    }

    /**
     * WhatsApp's add-sticker-pack intent: it reads the pack from this app's provider by its
     * authority and the pack id.
     */
    public Intent createStickerPackIntent(String identifier, String stickerPackName) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        return intent;
    }

    /**
     * Sends the add intent to one WhatsApp app (package) for result ADD_PACK.
     */
    public void addStickerPack(String identifier, String stickerPackName, String whatsappPackageName) {
        Intent intent = createStickerPackIntent(identifier, stickerPackName);
        intent.setPackage(whatsappPackageName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * WhatsApp answers RESULT_OK once the pack is added. A refusal comes back as RESULT_CANCELED
     * with its reason in "validation_error", shown in a dialog; a plain cancel carries none.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ADD_PACK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            stickerPack.isWhitelisted = true;
            alreadyAddedText.setVisibility(View.VISIBLE);
        } else if (data != null && data.getStringExtra("validation_error") != null) {
            StickerBaseActivity.StickerDialogFragment.newInstance(data.getStringExtra("validation_error"))
                    .show(getSupportFragmentManager(), "sticker_pack_not_added");
        }
    }

    /**
     * The pack's stickers, one cell (layout sticker_image_item) each.
     */
    static final class StickerPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final StickerPack stickerPack;

        StickerPreviewAdapter(StickerPack stickerPack) {
            this.stickerPack = stickerPack;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_image_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SimpleDraweeView) holder.itemView).setImageURI(
                    StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(position).imageFileName));
        }

        @Override
        public int getItemCount() {
            return stickerPack.stickers.size();
        }
    }
}
