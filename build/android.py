#!/usr/bin/env python3
"""Android steps of the Maven build, run at generate-sources (see pom.xml and README.md).

Usage: android.py BUILD_DIR
- unpacks the Android libraries fetched into BUILD_DIR/libs: their classes into classes/ (test-only
  ones into test-classes/), their res/ patched so that aapt v1 links it against API 29;
- generates the view-binding classes that the code imports, from the layouts;
- runs aapt for R.java and the resource apk, and tells Robolectric where they are.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1])
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGES = ['com.lansadex.module_art_creation', 'com.norsalix.colorfull', 'com.galvivex.module_wenan',
                'com.lansadex.module_host', 'com.lansadex.module_video_edit', 'com.lansadex.module_meiriyiju']
ANDROID = '{http://schemas.android.com/apk/res/android}'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(data, out):
    with zipfile.ZipFile(data) as z:
        for name in z.namelist():
            if name == 'META-INF/MANIFEST.MF' or name.endswith('/'):
                continue
            target = os.path.join(out, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(z.read(name))


def patch_values(text):
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)


def unpack_aar(aar, classes, res_root):
    """Unpacks one AAR; returns its package when it has resources of its own, else None."""
    name = os.path.basename(aar)[:-4]
    res = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                z.extract(entry, os.path.join(BUILD, 'aar-tmp', name))
                unzip_classes(os.path.join(BUILD, 'aar-tmp', name, entry), classes)
            elif entry.startswith('res/') and not entry.endswith('/'):
                folder = entry.split('/')[1]
                version = re.search(r'-v(\d+)$', folder)
                if version and int(version.group(1)) > 29:
                    continue
                z.extract(entry, os.path.join(BUILD, 'aar-tmp', name))
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
    if os.path.isdir(os.path.join(BUILD, 'aar-tmp', name, 'res')):
        shutil.move(os.path.join(BUILD, 'aar-tmp', name, 'res'), res)
    return package if has_r else None


def patch_res(folders):
    """The aapt v1 patches: expand <macro>s, then fix ids, dimens, attrs and forward id references."""
    files = [f for d in folders for f in glob.glob(os.path.join(d, '*', '*.xml'))]
    macros = {}
    for f in files:
        if '/values' in f:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if '/values' in f:
            new = patch_values(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new))
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def camel(name, first_upper):
    parts = name.split('_')
    text = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return text[:1].upper() + text[1:] if first_upper else text


def view_class(tag):
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewGroup', 'ViewStub', 'TextureView', 'SurfaceView'):
        return 'android.view.' + tag
    return 'android.webkit.WebView' if tag == 'WebView' else 'android.widget.' + tag


def binding_source(package, cls, layout):
    root = ET.parse(os.path.join(RES, 'layout', layout + '.xml')).getroot()
    root_type = view_class(root.tag)
    fields, seen = [], set()
    for view in root.iter():
        view_id = view.get(ANDROID + 'id', '')
        if view_id.startswith('@+id/') or view_id.startswith('@id/'):
            name = view_id.split('/', 1)[1]
            if name not in seen:
                seen.add(name)
                fields.append((camel(name, False), view_class(view.tag), name, view is root))
    lines = ['package %s;' % package, '', 'import android.view.LayoutInflater;', 'import android.view.View;',
             'import android.view.ViewGroup;', 'import androidx.viewbinding.ViewBinding;',
             'import androidx.viewbinding.ViewBindings;', 'import com.lansadex.baseproject.R;', '',
             '/** Generated by build/android.py from res/layout/%s.xml. */' % layout,
             'public final class %s implements ViewBinding {' % cls,
             '  private final %s rootView;' % root_type]
    lines += ['  public final %s %s;' % (t, f) for f, t, _, _ in fields]
    params = ''.join(', %s %s' % (t, f) for f, t, _, _ in fields)
    lines += ['', '  private %s(%s rootView%s) {' % (cls, root_type, params), '    this.rootView = rootView;']
    lines += ['    this.%s = %s;' % (f, f) for f, _, _, _ in fields]
    lines += ['  }', '', '  @Override', '  public %s getRoot() {' % root_type, '    return rootView;', '  }', '',
              '  public static %s inflate(LayoutInflater inflater) {' % cls,
              '    return inflate(inflater, null, false);', '  }', '',
              '  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls,
              '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
              '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '',
              '  public static %s bind(View rootView) {' % cls, '    int id;', '    missingId: {']
    for f, t, name, is_root in fields:
        lines.append('      id = R.id.%s;' % name)
        if is_root:
            lines.append('      %s %s = (%s) rootView;' % (t, f, t))
        else:
            lines += ['      %s %s = ViewBindings.findChildViewById(rootView, id);' % (t, f),
                      '      if (%s == null) {' % f, '        break missingId;', '      }']
    lines += ['      return new %s((%s) rootView%s);' % (cls, root_type, ''.join(', ' + f for f, _, _, _ in fields)),
              '    }']
    if not all(is_root for _, _, _, is_root in fields):  # with only the root's id nothing can be missing
        lines += ['    String missingId = rootView.getResources().getResourceName(id);',
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
    lines += ['  }', '}', '']
    return '\n'.join(lines)


def generate_bindings(out):
    shutil.rmtree(out, ignore_errors=True)
    layouts = {camel(os.path.basename(f)[:-4], True) + 'Binding': os.path.basename(f)[:-4]
               for f in glob.glob(os.path.join(RES, 'layout', '*.xml'))}
    wanted = set()
    for d in (os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'src/test/java'), os.path.join(ROOT, 'stubs')):
        for f in glob.glob(os.path.join(d, '**', '*.*'), recursive=True):
            if f.endswith(('.kt', '.java')):
                wanted |= set(re.findall(r'^import ([\w.]+\.databinding)\.(\w+Binding)\b', open(f, encoding='utf-8').read(), re.M))
    for package, cls in sorted(wanted):
        path = package.replace('.', '/') + '/' + cls
        if cls not in layouts or glob.glob(os.path.join(ROOT, 'src/main/java', path + '.*')):
            continue
        os.makedirs(os.path.join(out, package.replace('.', '/')), exist_ok=True)
        with open(os.path.join(out, path + '.java'), 'w', encoding='utf-8') as f:
            f.write(binding_source(package, cls, layouts[cls]))


def main():
    res_root = os.path.join(BUILD, 'aar-res')
    stamp = os.path.join(BUILD, 'aar-packages.txt')
    if not os.path.exists(stamp):
        shutil.rmtree(res_root, ignore_errors=True)
        packages = []
        for aar in sorted(glob.glob(os.path.join(BUILD, 'libs/main/*'))):
            if aar.endswith('.jar'):
                unzip_classes(aar, os.path.join(BUILD, 'classes'))
            else:
                packages.append(unpack_aar(aar, os.path.join(BUILD, 'classes'), res_root))
        for aar in sorted(glob.glob(os.path.join(BUILD, 'libs/test/*.aar'))):
            unpack_aar(aar, os.path.join(BUILD, 'test-classes'), os.path.join(BUILD, 'aar-test-res'))
        patch_res(glob.glob(os.path.join(res_root, '*')))
        shutil.rmtree(os.path.join(BUILD, 'aar-tmp'), ignore_errors=True)
        open(stamp, 'w').write('\n'.join(sorted(set(p for p in packages if p))))
    generate_bindings(os.path.join(BUILD, 'generated-sources/bindings'))
    aapt_out = os.path.join(BUILD, 'generated-sources/aapt')
    shutil.rmtree(aapt_out, ignore_errors=True)
    os.makedirs(aapt_out)
    target_sdk = re.search(r'android:targetSdkVersion="(\d+)"', open(MANIFEST).read()).group(1)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
               '-I', FRAMEWORK, '-S', RES]
    for folder in sorted(glob.glob(os.path.join(res_root, '*'))):
        command += ['-S', folder]
    extra = APP_PACKAGES + open(stamp).read().split()
    command += ['--min-sdk-version', '21', '--target-sdk-version', target_sdk, '-m', '-J', aapt_out,
                '--extra-packages', ':'.join(extra), '-F', os.path.join(BUILD, 'resources.ap_')]
    subprocess.run(command, check=True)
    for r in glob.glob(os.path.join(aapt_out, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        open(r, 'w', encoding='utf-8').write(re.sub(r'/\*.*?\*/', '', text, flags=re.S))
    config = os.path.join(BUILD, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lansadex.baseproject\n'
                % (os.path.join(BUILD, 'resources.ap_'), MANIFEST))


if __name__ == '__main__':
    main()
